/*
 * Converts ReservationOrder to and from a six-element structure. Decoding collects elements by
 * index into local variables and tracks each index it sees as one bit. It requires the first five
 * keys but lets status be absent. Encoding always writes the five required elements, and writes
 * status only when it is non-null or the format asks for defaults. Index numbers, descriptor
 * element names and childSerializers entries must stay in the same order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reservations

import app.employee.ReservationIdSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import time.Timestamp
import users.UserIdSerializer
import app.employee.ReservationId
import users.UserId

/**
 * The default serializer for [ReservationOrder]
 */
internal object ReservationOrderSerializer : GeneratedSerializer<ReservationOrder> {
    /**
     * Only status is marked optional, matching its null default in ReservationOrder.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.reservations.ReservationOrder", this, 6).apply {
        addElement("id", isOptional = false)
        addElement("reservationId", isOptional = false)
        addElement("userId", isOptional = false)
        addElement("customerName", isOptional = false)
        addElement("isReady", isOptional = false)
        addElement("status", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ReservationOrder {
        // Bits 0 through 5 mark id, reservationId, userId, customerName, isReady and status, in
        // that order.
        var fieldPresentFlags = 0

        var `id`: ReservationOrderId? = null
        var `reservationId`: ReservationId? = null
        var `userId`: UserId? = null
        var `customerName`: String? = null
        var `isReady`: Timestamp? = null
        var `status`: ReservationOrderStatus? = null

        val structureDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Any index outside 0..5, other than DECODE_DONE, raises UnknownFieldException.
            when (val i = structureDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    `id` = structureDecoder.decodeSerializableElement(descriptor, 0, ReservationOrderIdSerializer, `id`)
                    fieldPresentFlags = fieldPresentFlags or 0b000001
                }
                1 -> {
                    `reservationId` = structureDecoder.decodeSerializableElement(descriptor, 1, ReservationIdSerializer, `reservationId`)
                    fieldPresentFlags = fieldPresentFlags or 0b000010
                }
                2 -> {
                    `userId` = structureDecoder.decodeSerializableElement(descriptor, 2, UserIdSerializer, `userId`)
                    fieldPresentFlags = fieldPresentFlags or 0b000100
                }
                3 -> {
                    // customerName and isReady accept explicit nulls and still set their bits;
                    // isReady uses the ISO-8601 instant serializer.
                    `customerName` = structureDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, `customerName`)
                    fieldPresentFlags = fieldPresentFlags or 0b001000
                }
                4 -> {
                    `isReady` = structureDecoder.decodeNullableSerializableElement(descriptor, 4, InstantSerializer, `isReady`)
                    fieldPresentFlags = fieldPresentFlags or 0b010000
                }
                5 -> {
                    // An explicit null status is accepted; it leaves status null while still
                    // marking bit 5.
                    `status` = structureDecoder.decodeNullableSerializableElement(descriptor, 5, ReservationOrderStatus.serializer(), `status`)
                    fieldPresentFlags = fieldPresentFlags or 0b100000
                }
                else -> throw UnknownFieldException(i)
            }
        }

        structureDecoder.endStructure(descriptor)

        // "status" is optional, so only the first five elements are required
        if ((fieldPresentFlags and 0b011111) != 0b011111) {
            // For example, a payload without status leaves 0b011111 and passes. One without
            // customerName leaves 0b110111, which masks to 0b010111, so it throws and is reported
            // against the 0b011111 required set.
            throwMissingFieldException(fieldPresentFlags, 0b011111, descriptor)
        }

        // The three ids are non-null here because the mask check passed. If status was absent it
        // stays null, the same value the constructor default would give.
        return ReservationOrder(
            `id`!!,
            `reservationId`!!,
            `userId`!!,
            `customerName`,
            `isReady`,
            `status`,
        )
    }

    override fun serialize(encoder: Encoder, value: ReservationOrder) {
        val structureEncoder = encoder.beginStructure(descriptor)

        structureEncoder.encodeSerializableElement(descriptor, 0, ReservationOrderIdSerializer, value.`id`)
        structureEncoder.encodeSerializableElement(descriptor, 1, ReservationIdSerializer, value.`reservationId`)
        structureEncoder.encodeSerializableElement(descriptor, 2, UserIdSerializer, value.`userId`)
        structureEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.`customerName`)
        structureEncoder.encodeNullableSerializableElement(descriptor, 4, InstantSerializer, value.`isReady`)
        // A null status is skipped unless the format requests default values; for example, Json
        // with encodeDefaults off omits the status key. A non-null status is always written.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 5) || value.`status` != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 5, ReservationOrderStatus.serializer(), value.`status`)
        }

        structureEncoder.endStructure(descriptor)
    }

    /**
     * The entries mirror the descriptor's indexes, with nullable wrappers on the three nullable
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReservationOrderIdSerializer,
        ReservationIdSerializer,
        UserIdSerializer,
        StringSerializer.nullable,
        InstantSerializer.nullable,
        ReservationOrderStatus.serializer().nullable,
    )
}
