package app.restaurant.catalog

import app.model.restaurants.Restaurant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = RestaurantCatalogResponseSerializer::class)
data class RestaurantCatalogResponse(
    val cuisineDetails: CuisineDetails?,
    val sections: List<CatalogSection>,
) {

    companion object {
        // Indexed by element; only slot 1 (sections) is read by RestaurantCatalogResponseSerializer.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(CatalogSection.serializer()))

        /**
         * Sample with one cuisine and two sections, horizontal and vertical, each holding the same
         * Restaurant.sample. Live responses may also have null cuisineDetails.
         */
        val EXAMPLE = RestaurantCatalogResponse(
            cuisineDetails = CuisineDetails(
                cuisines = listOf(Cuisine.AMERICAN)
            ),
            sections = listOf(
                CatalogSection(
                    title = "Popular",
                    variant = "horizontal",
                    restaurants = listOf(Restaurant.sample)

                ),
                CatalogSection(
                    title = "Recently Viewed",
                    variant = "vertical",
                    restaurants = listOf(Restaurant.sample)
                )
            )
        )
    }
}
