/*
 * Converts ReservationGuestSubtotal to and from any kotlinx.serialization format as a structure of
 * five indexed elements. The descriptor fixes element names and order, and deserialize, serialize
 * and childSerializers all depend on indices 0 to 4 matching it. Decoding collects the values plus
 * a bitmask of which indices arrived. It then hands both to the class's internal constructor,
 * which throws if any field is absent.
 */
package app.reservation

import reservations.ReservationOrderId
import reservations.ReservationOrderIdSerializer
import users.UserId
import users.UserIdSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReservationGuestSubtotalSerializer : GeneratedSerializer<ReservationGuestSubtotal> {
    /**
     * Each element's index is its position in this block, so reordering these calls shifts the
     * indices used in every method below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("run.letseat.app.service.net.reservation.ReservationGuestSubtotal") {
            element("itemCount", Int.serializer().descriptor)
            element("subtotal", Int.serializer().descriptor)
            element("orderId", ReservationOrderIdSerializer.descriptor)
            // Only userId is declared nullable, so null is a valid value for it alone.
            element("userId", UserIdSerializer.nullable.descriptor)
            element("customerName", String.serializer().descriptor)
        }
    override fun deserialize(decoder: Decoder): ReservationGuestSubtotal {
        val localDesc = descriptor
        val beginStructure = decoder.beginStructure(localDesc)
        var decoding = true
        // Gathers one bit per element read, 1, 2, 4, 8, 16 for indices 0 to 4, so a complete
        // object ends with 31.
        var seen1 = 0
        var itemCount = 0
        var subtotal = 0
        // Reference fields start null; if their element never arrives, the constructor's mask
        // check throws before they are dereferenced.
        var orderId: ReservationOrderId? = null
        var userId: UserId? = null
        var customerName: String? = null
        while (decoding) {
            // Elements may come in any order; -1 ends the loop, and a repeated index overwrites
            // the earlier value and sets the same bit again.
            val decodeElementIndex = beginStructure.decodeElementIndex(localDesc)
            when (decodeElementIndex) {
                -1 -> decoding = false
                0 -> {
                    itemCount = beginStructure.decodeIntElement(localDesc, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    subtotal = beginStructure.decodeIntElement(localDesc, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    // The current orderId is passed as the previous value, so a repeated element
                    // can be decoded against it.
                    orderId = beginStructure.decodeSerializableElement(localDesc, 2, ReservationOrderIdSerializer, orderId)
                    seen1 = seen1 or 4
                }
                3 -> {
                    userId = beginStructure.decodeNullableSerializableElement(localDesc, 3, UserIdSerializer, userId)
                    seen1 = seen1 or 8
                }
                4 -> {
                    customerName = beginStructure.decodeStringElement(localDesc, 4)
                    seen1 = seen1 or 16
                }
                else -> throw SerializationException("An unknown field for index $decodeElementIndex")
            }
        }
        beginStructure.endStructure(localDesc)
        // The mask lets the constructor report which fields are missing; for example, seen1 = 27
        // lacks bit 4, so orderId is named.
        return ReservationGuestSubtotal(seen1, itemCount, subtotal, orderId, userId, customerName)
    }

    override fun serialize(encoder: Encoder, value: ReservationGuestSubtotal) {
        val localDesc = descriptor
        val beginStructure = encoder.beginStructure(localDesc)
        // Writes every element in index order, including userId when it is null.
        beginStructure.encodeIntElement(localDesc, 0, value.itemCount)
        beginStructure.encodeIntElement(localDesc, 1, value.subtotal)
        beginStructure.encodeSerializableElement(localDesc, 2, ReservationOrderIdSerializer, value.orderId)
        beginStructure.encodeNullableSerializableElement(localDesc, 3, UserIdSerializer, value.userId)
        beginStructure.encodeStringElement(localDesc, 4, value.customerName)
        beginStructure.endStructure(localDesc)
    }

    /**
     * Lists the same serializers in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        ReservationOrderIdSerializer,
        UserIdSerializer.nullable,
        String.serializer()
    )
}
