/*
 * Maps ReservationOrderId to its inner string and back, so formats see a plain string rather than
 * an object with an id field.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reservations

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The default serializer for [ReservationOrderId]
 */
internal object ReservationOrderIdSerializer : GeneratedSerializer<ReservationOrderId> {
    /**
     * The inline-class descriptor, with its single "id" element, tells formats to treat the value
     * as the string it wraps.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor("run.letseat.app.model.reservations.ReservationOrderId", this).apply {
        addElement("id", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ReservationOrderId {
        // Reads the string through the inline decoder; for example, the JSON value "abc" becomes
        // ReservationOrderId("abc").
        return ReservationOrderId(decoder.decodeInline(descriptor).decodeString())
    }

    override fun serialize(encoder: Encoder, value: ReservationOrderId) {
        encoder.encodeInline(descriptor)?.encodeString(value.id)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
    )
}
