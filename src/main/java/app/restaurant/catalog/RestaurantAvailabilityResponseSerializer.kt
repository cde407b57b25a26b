/*
 * Converts RestaurantAvailabilityResponse to and from a two-element structure: date, encoded as an
 * ISO-8601 instant, and options, a list of availability options. The list serializer is read from
 * slot 1 of the data class's companion array. That slot wraps
 * ReservationAvailabilityOptionSerializer, so each option in the list goes through it. Decoding
 * tracks elements in a two-bit mask and needs both before the value is built.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.restaurant.catalog

import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object RestaurantAvailabilityResponseSerializer : GeneratedSerializer<RestaurantAvailabilityResponse> {
    /**
     * The descriptor is created with this object as its owner, so element descriptors are looked
     * up through childSerializers(). The order here must match that array and the indices used
     * below.
     */
    override val descriptor: SerialDescriptor = run {
        val descriptor = PluginGeneratedSerialDescriptor("run.letseat.app.service.net.RestaurantAvailabilityResponse", this, 2)

        descriptor.addElement("date", false)
        descriptor.addElement("options", false)
        descriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RestaurantAvailabilityResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        val childSerializers = RestaurantAvailabilityResponse.childSerializers

        var date: kotlinx.datetime.Instant? = null
        var options: List<ReservationAvailabilityOption>? = null
        // Bit 1 marks date, bit 2 marks options.
        var seen = 0

        var finished = false
        while (!finished) {
            // Keys may come in either order; any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> finished = true
                0 -> {
                    date = composite.decodeSerializableElement(descriptor, index, InstantIso8601Serializer, date)
                    seen = seen or 1
                }
                1 -> {
                    // The list serializer comes from the companion array. Slot 0 there is null, so
                    // date uses InstantIso8601Serializer directly instead.
                    options = composite.decodeSerializableElement(descriptor, index, childSerializers[index] as KSerializer<List<ReservationAvailabilityOption>>, options)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both fields are required.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // Example: a body with only date gives seen 1, and 1 and 3 is 1, so the check above throws
        // and these casts never see null.
        return RestaurantAvailabilityResponse(date = date as kotlinx.datetime.Instant, options = options as List<ReservationAvailabilityOption>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RestaurantAvailabilityResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        @Suppress("UNUSED_VARIABLE") val companion = RestaurantAvailabilityResponse.Companion
        composite.encodeSerializableElement(descriptor, 0, InstantIso8601Serializer, value.date)
        // Elements are written in index order, date first, to match the descriptor.
        composite.encodeSerializableElement(descriptor, 1, RestaurantAvailabilityResponse.childSerializers[1] as KSerializer<List<ReservationAvailabilityOption>>, value.options)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializationStrategy0 = InstantIso8601Serializer
        // This is force-unwrapped because slot 1 of the companion array is set. Slot 0 is null,
        // which is why index 0 uses InstantIso8601Serializer here.
        val serializationStrategy1 = RestaurantAvailabilityResponse.childSerializers[1]!!
        return arrayOf(serializationStrategy0, serializationStrategy1)
    }
}
