package app.restaurant.catalog

import app.model.restaurants.Restaurant

/**
 * All three fields are required and non-null when constructed.
 */
@P6.j_2
public data class CatalogSection(
    public val title: String,
    public val variant: String,
    public val restaurants: List<Restaurant>
)
