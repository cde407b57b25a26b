/*
 * Converts ReservationMember to and from a three-element structure of reservationId, userId and
 * accepted. Decoding loops over the element indexes the format returns, stores each value and sets
 * one bit per index. It then throws if any key is missing, and only after that builds the member.
 * Encoding writes the three elements in index order. The accepted timestamp goes through
 * InstantIso8601Serializer, so it uses the ISO-8601 instant form.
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
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import time.Timestamp
import users.UserIdSerializer
import app.employee.ReservationId
import users.UserId

/**
 * The default serializer for [ReservationMember]
 */
internal object ReservationMemberSerializer : GeneratedSerializer<ReservationMember> {
    /**
     * The index order here (reservationId 0, userId 1, accepted 2) must match deserialize,
     * serialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.reservations.ReservationMember", this, 3).apply {
        addElement("reservationId", isOptional = false)
        addElement("userId", isOptional = false)
        addElement("accepted", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ReservationMember {
        // Bit 0 is reservationId, bit 1 is userId and bit 2 is accepted.
        var fieldPresentFlags = 0

        var `reservationId`: ReservationId? = null
        var `userId`: UserId? = null
        var `accepted`: Timestamp? = null

        val structureDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Indexes can arrive in any order; any index other than 0..2 and DECODE_DONE raises
            // UnknownFieldException.
            when (val i = structureDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    `reservationId` = structureDecoder.decodeSerializableElement(descriptor, 0, ReservationIdSerializer, `reservationId`)
                    fieldPresentFlags = fieldPresentFlags or 0b001
                }
                1 -> {
                    `userId` = structureDecoder.decodeSerializableElement(descriptor, 1, UserIdSerializer, `userId`)
                    fieldPresentFlags = fieldPresentFlags or 0b010
                }
                2 -> {
                    // accepted may be an explicit null, which still counts as present and sets bit
                    // 2.
                    `accepted` = structureDecoder.decodeNullableSerializableElement(descriptor, 2, InstantSerializer, `accepted`)
                    fieldPresentFlags = fieldPresentFlags or 0b100
                }
                else -> throw UnknownFieldException(i)
            }
        }

        structureDecoder.endStructure(descriptor)

        // All three keys are required even though accepted is nullable. For example, a payload
        // lacking accepted gives 0b011 and throws.
        if (fieldPresentFlags != 0b111) {
            throwMissingFieldException(fieldPresentFlags, 0b111, descriptor)
        }

        // The mask check ensures that both non-null ids were decoded before these assertions run.
        return ReservationMember(
            `reservationId`!!,
            `userId`!!,
            `accepted`,
        )
    }

    override fun serialize(encoder: Encoder, value: ReservationMember) {
        val structureEncoder = encoder.beginStructure(descriptor)

        structureEncoder.encodeSerializableElement(descriptor, 0, ReservationIdSerializer, value.`reservationId`)
        structureEncoder.encodeSerializableElement(descriptor, 1, UserIdSerializer, value.`userId`)
        // A null accepted is encoded explicitly, so the required key survives a round trip.
        structureEncoder.encodeNullableSerializableElement(descriptor, 2, InstantSerializer, value.`accepted`)

        structureEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReservationIdSerializer,
        UserIdSerializer,
        InstantSerializer.nullable,
    )
}
