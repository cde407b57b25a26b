// InlineClassDescriptor is library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reservation.meals

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

/**
 * Encodes ReservationMealId through the inline-encoding path, so the format sees the inner string
 * rather than an object wrapping it.
 */
@OptIn(InternalSerializationApi::class)
object ReservationMealIdSerializer : GeneratedSerializer<ReservationMealId> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("run.letseat.app.model.reservations.meals.ReservationMealId", this).also {
            // The single element "id" is required, and childSerializers gives String for it.
            it.addElement("id", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: ReservationMealId
    ) {
        val string = value.id
        // For example, ReservationMealId("m1") is written as the bare string "m1".
        encoder.encodeInline(descriptor)?.encodeString(string)
    }

    override fun deserialize(decoder: Decoder): ReservationMealId {
        // The decoded string is wrapped as read, with no check of its content.
        val string = decoder.decodeInline(descriptor).decodeString()
        return ReservationMealId(string)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}
