/*
 * Serializable cuisine with a name and image URL; the no-argument constructor and AMERICAN both
 * give the American default.
 */
package app.restaurant.catalog

import kotlinx.serialization.Serializable

@Serializable
data class Cuisine(val name: String, val image: String) {

    constructor() : this(
        name = "American",
        image = "https://static.example/food/cuisines/american_option.jpg"
    )

    companion object {

        val AMERICAN = Cuisine()
    }
}
