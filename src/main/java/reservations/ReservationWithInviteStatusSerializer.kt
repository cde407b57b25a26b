/*
 * Converts ReservationWithInviteStatus to and from a four-element structure of reservation,
 * accepted, orderId and restaurant. Decoding gathers elements by index in any order, sets one bit
 * per element seen and rejects unknown indexes. It throws unless all four keys appeared, then
 * calls the four-argument constructor. Encoding writes all four elements in index order, with
 * explicit nulls for the two nullable ones. The nested Reservation and BriefRestaurant values are
 * handed to their own serializers.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reservations

import app.employee.Reservation
import app.employee.ReservationSerializer
import app.model.restaurants.BriefRestaurant
import app.model.restaurants.BriefRestaurantSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import time.Timestamp

/**
 * The default serializer for [ReservationWithInviteStatus]
 */
internal object ReservationWithInviteStatusSerializer : GeneratedSerializer<ReservationWithInviteStatus> {
    /**
     * All four elements are required, including the nullable accepted and orderId.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.reservations.ReservationWithInviteStatus", this, 4).apply {
        addElement("reservation", isOptional = false)
        addElement("accepted", isOptional = false)
        addElement("orderId", isOptional = false)
        addElement("restaurant", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ReservationWithInviteStatus {
        // Bit 0 is reservation, bit 1 is accepted, bit 2 is orderId and bit 3 is restaurant.
        var fieldPresentFlags = 0

        var `reservation`: Reservation? = null
        var `accepted`: Timestamp? = null
        var `orderId`: ReservationOrderId? = null
        var `restaurant`: BriefRestaurant? = null

        val structureDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = structureDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    `reservation` = structureDecoder.decodeSerializableElement(descriptor, 0, ReservationSerializer, `reservation`)
                    fieldPresentFlags = fieldPresentFlags or 0b0001
                }
                1 -> {
                    // accepted is read as an ISO-8601 instant or as null; either way bit 1 is set.
                    `accepted` = structureDecoder.decodeNullableSerializableElement(descriptor, 1, InstantSerializer, `accepted`)
                    fieldPresentFlags = fieldPresentFlags or 0b0010
                }
                2 -> {
                    // orderId may be null; otherwise it is decoded as the bare string of a
                    // ReservationOrderId.
                    `orderId` = structureDecoder.decodeNullableSerializableElement(descriptor, 2, ReservationOrderIdSerializer, `orderId`)
                    fieldPresentFlags = fieldPresentFlags or 0b0100
                }
                3 -> {
                    `restaurant` = structureDecoder.decodeSerializableElement(descriptor, 3, BriefRestaurantSerializer, `restaurant`)
                    fieldPresentFlags = fieldPresentFlags or 0b1000
                }
                else -> throw UnknownFieldException(i)
            }
        }

        structureDecoder.endStructure(descriptor)

        // For example, a payload that omits the orderId key, instead of sending null, yields
        // 0b1011 and throws here.
        if (fieldPresentFlags != 0b1111) {
            throwMissingFieldException(fieldPresentFlags, 0b1111, descriptor)
        }

        // reservation and restaurant are non-null here because bits 0 and 3 were required above.
        return ReservationWithInviteStatus(
            `reservation`!!,
            `accepted`,
            `orderId`,
            `restaurant`!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ReservationWithInviteStatus) {
        val structureEncoder = encoder.beginStructure(descriptor)

        structureEncoder.encodeSerializableElement(descriptor, 0, ReservationSerializer, value.`reservation`)
        // Nullable elements are written even when null, so the four-key check in deserialize
        // passes on a round trip.
        structureEncoder.encodeNullableSerializableElement(descriptor, 1, InstantSerializer, value.`accepted`)
        structureEncoder.encodeNullableSerializableElement(descriptor, 2, ReservationOrderIdSerializer, value.`orderId`)
        structureEncoder.encodeSerializableElement(descriptor, 3, BriefRestaurantSerializer, value.`restaurant`)

        structureEncoder.endStructure(descriptor)
    }

    /**
     * The order matches the descriptor indexes; the two nullable elements use nullable wrappers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReservationSerializer,
        InstantSerializer.nullable,
        ReservationOrderIdSerializer.nullable,
        BriefRestaurantSerializer,
    )
}
