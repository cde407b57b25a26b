/*
 * Serializable catalog section with a title, a variant string and its restaurants. Encoding and
 * decoding are delegated to CatalogSectionSerializer, which takes the restaurant list serializer
 * from childSerializers.
 */
package app.restaurant.catalog

import app.model.restaurants.Restaurant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CatalogSectionSerializer::class)
public data class CatalogSection(
    public val title: String,
    public val variant: String,
    public val restaurants: List<Restaurant>
) {
    internal companion object {
        // Indexed by element; only slot 2 (restaurants) is read by CatalogSectionSerializer.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(Restaurant.serializer()))
    }
}
