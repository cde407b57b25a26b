/*
 * Encodes and decodes ReservationAvailabilityOption as three required elements: date as an
 * ISO-8601 instant, available as a boolean and timeId as a nullable string. deserialize collects
 * each element into a local and records it in a bit mask, then builds the value only if all three
 * bits are set. serialize writes the same three elements in index order. Unlike the other
 * serializers here, it uses no companion array and names each child serializer directly.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.restaurant.catalog

import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object ReservationAvailabilityOptionSerializer : GeneratedSerializer<ReservationAvailabilityOption> {
    override val descriptor: SerialDescriptor = run {
        val descriptor =
            PluginGeneratedSerialDescriptor("run.letseat.app.service.net.RestaurantAvailabilityResponse.ReservationAvailabilityOption", this, 3)

        descriptor.addElement("date", false)
        descriptor.addElement("available", false)
        // This element is marked not optional, so the key must be present even though its value
        // may be null.
        descriptor.addElement("timeId", false)
        descriptor
    }

    override fun deserialize(decoder: Decoder): ReservationAvailabilityOption {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        var date: kotlinx.datetime.Instant? = null
        // false is only a placeholder; the mask check rejects any input that never sets it.
        var available = false
        var timeId: String? = null
        var seen = 0

        var finished = false
        while (!finished) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> finished = true
                0 -> {
                    date = composite.decodeSerializableElement(descriptor, index, InstantIso8601Serializer, date)
                    seen = seen or 1
                }
                1 -> {
                    available = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    // A decoded null still sets bit 4 below, so an explicit null satisfies the
                    // required check while a missing key does not.
                    timeId = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), timeId)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All three fields are required.
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        // Example: input with date and timeId but no available leaves seen at 5, and 5 and 7 is 5,
        // so the check above throws before this cast of date.
        return ReservationAvailabilityOption(date = date as kotlinx.datetime.Instant, available = available, timeId = timeId)
    }

    override fun serialize(encoder: Encoder, value: ReservationAvailabilityOption) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, InstantIso8601Serializer, value.date)
        composite.encodeBooleanElement(descriptor, 1, value.available)
        // A null timeId is handed to the encoder as a null element rather than being skipped.
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.timeId)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializationStrategy0 = InstantIso8601Serializer
        val serializationStrategy1 = Boolean.serializer()
        val serializationStrategy2 = String.serializer().nullable
        return arrayOf(serializationStrategy0, serializationStrategy1, serializationStrategy2)
    }
}
