package app.home

/** A restaurant promoted on home; tapping it opens the restaurant. */
data class RestaurantBanner(val restaurantId: String)
