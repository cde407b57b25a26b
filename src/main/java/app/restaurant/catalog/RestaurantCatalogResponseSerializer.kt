/*
 * Converts RestaurantCatalogResponse to and from a structure with two elements: cuisineDetails, a
 * nullable CuisineDetails, and sections, a list of catalog sections. cuisineDetails is handled
 * with CuisineDetailsSerializer directly. The sections list serializer comes from slot 1 of the
 * response's companion array. Both elements must be present for decoding to succeed, though
 * cuisineDetails may be present as null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.restaurant.catalog

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object RestaurantCatalogResponseSerializer : GeneratedSerializer<RestaurantCatalogResponse> {
    override val descriptor: SerialDescriptor = run {
        val descriptor =
            PluginGeneratedSerialDescriptor("run.letseat.app.service.net.RestaurantCatalogResponse", this, 2)

        // This element is declared not optional, so the key is required even though its value may
        // be null.
        descriptor.addElement("cuisineDetails", false)
        descriptor.addElement("sections", false)
        descriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RestaurantCatalogResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        val childSerializers = RestaurantCatalogResponse.childSerializers

        var cuisineDetails: CuisineDetails? = null
        var sections: List<CatalogSection>? = null
        // Bit 1 marks cuisineDetails, bit 2 marks sections.
        var seen = 0

        var finished = false
        while (!finished) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> finished = true
                0 -> {
                    // A null value still sets bit 1, so an explicit null passes the required check
                    // and stays null in the result.
                    cuisineDetails = composite.decodeNullableSerializableElement(descriptor, index, CuisineDetailsSerializer, cuisineDetails)
                    seen = seen or 1
                }
                1 -> {
                    sections = composite.decodeSerializableElement(descriptor, index, childSerializers[index] as KSerializer<List<CatalogSection>>, sections)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both fields are required.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Only sections needs a cast, since its bit guarantees a non-null list while
        // cuisineDetails stays nullable. Example: seen 2 means cuisineDetails never appeared, and
        // 2 and 3 is 2, so the check above throws first.
        return RestaurantCatalogResponse(cuisineDetails = cuisineDetails, sections = sections as List<CatalogSection>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RestaurantCatalogResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        @Suppress("UNUSED_VARIABLE") val companion = RestaurantCatalogResponse.Companion
        // A null cuisineDetails is handed to the encoder as a null element rather than left out.
        composite.encodeNullableSerializableElement(descriptor, 0, CuisineDetailsSerializer, value.cuisineDetails)
        composite.encodeSerializableElement(descriptor, 1, RestaurantCatalogResponse.childSerializers[1] as KSerializer<List<CatalogSection>>, value.sections)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializationStrategy0 = CuisineDetailsSerializer.nullable
        // Slot 1 must be set in the companion array; the !! throws otherwise.
        val serializationStrategy1 = RestaurantCatalogResponse.childSerializers[1]!!
        return arrayOf(serializationStrategy0, serializationStrategy1)
    }
}
