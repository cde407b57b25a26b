/*
 * Serializable cuisine list with a shown flag; the one-argument constructor sets shown to true.
 */
package app.restaurant.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.service.net.RestaurantCatalogResponse.CuisineDetails")
data class CuisineDetails(val shown: Boolean, val cuisines: List<Cuisine>) {

    constructor(cuisines: List<Cuisine>) : this(true, cuisines)
}
