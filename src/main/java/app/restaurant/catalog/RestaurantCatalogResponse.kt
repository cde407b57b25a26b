package app.restaurant.catalog

import app.model.restaurants.Restaurant
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantCatalogResponse(
    val cuisineDetails: CuisineDetails?,
    val sections: List<CatalogSection>,
) {

    companion object {

        /**
         * Sample with one cuisine and two sections, horizontal and vertical, each holding the same
         * Restaurant.EXAMPLE. Live responses may also have null cuisineDetails.
         */
        val EXAMPLE = RestaurantCatalogResponse(
            cuisineDetails = CuisineDetails(
                cuisines = listOf(Cuisine.AMERICAN)
            ),
            sections = listOf(
                CatalogSection(
                    name = "Popular",
                    layout = "horizontal",
                    data = listOf(Restaurant.EXAMPLE)

                ),
                CatalogSection(
                    name = "Recently Viewed",
                    layout = "vertical",
                    data = listOf(Restaurant.EXAMPLE)
                )
            )
        )
    }
}
