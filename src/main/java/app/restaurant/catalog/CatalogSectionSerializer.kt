/*
 * Reads and writes CatalogSection values by hand, in the same form as plugin-generated
 * serializers. The descriptor lists three required elements at indices 0 to 2: title, variant and
 * restaurants. deserialize, serialize and childSerializers all rely on that order. The restaurants
 * list serializer comes from slot 2 of CatalogSection.childSerializers, so the data class and this
 * object must agree on that slot.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.restaurant.catalog

import app.model.restaurants.Restaurant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object CatalogSectionSerializer : GeneratedSerializer<CatalogSection> {
    /**
     * The descriptor is built with this serializer as its owner, so its element descriptors come
     * from childSerializers(). The addElement calls must stay in the same order as that array.
     */
    override val descriptor: SerialDescriptor = run {
        val descriptor =
            PluginGeneratedSerialDescriptor("run.letseat.app.service.net.RestaurantCatalogResponse.CatalogSection", this, 3)

        descriptor.addElement("title", false)
        descriptor.addElement("variant", false)
        descriptor.addElement("restaurants", false)
        descriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CatalogSection {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        val childSerializers = CatalogSection.childSerializers

        var title: String? = null
        var variant: String? = null
        var restaurants: List<Restaurant>? = null
        // Bit flags for the elements read so far: 1 for title, 2 for variant, 4 for restaurants.
        var seen = 0

        var finished = false
        while (!finished) {
            // Elements may arrive in any order, and the loop runs until the decoder reports
            // DECODE_DONE. An index outside 0..2 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> finished = true
                0 -> {
                    title = composite.decodeStringElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    variant = composite.decodeStringElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    restaurants = composite.decodeSerializableElement(descriptor, index, childSerializers[index] as KSerializer<List<Restaurant>>, restaurants)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All three fields are required.
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        // These casts cannot fail once the mask check passes, because every flagged value came
        // from a non-null decode. Example: input without restaurants leaves seen at 3, and 3 and 7
        // is 3, not 7, so the check above throws first.
        return CatalogSection(
            title = title as String,
            variant = variant as String,
            restaurants = restaurants as List<Restaurant>
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CatalogSection) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.title)
        composite.encodeStringElement(descriptor, 1, value.variant)
        composite.encodeSerializableElement(descriptor, 2, CatalogSection.childSerializers[2] as KSerializer<List<Restaurant>>, value.restaurants)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializationStrategy0 = String.serializer()
        val serializationStrategy1 = String.serializer()
        // The companion slot is force-unwrapped, so a null slot 2 throws here.
        val serializationStrategy2 = CatalogSection.childSerializers[2]!!
        return arrayOf(serializationStrategy0, serializationStrategy1, serializationStrategy2)
    }
}
