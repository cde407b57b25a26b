package app.restaurant.ui

/** The content type of the cuisine chips in a restaurant row. */
object CuisineItemType
