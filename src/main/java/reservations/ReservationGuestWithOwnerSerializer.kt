/*
 * Converts ReservationGuestWithOwner to and from a three-element structure. Decoding reads
 * elements in whatever order the format yields them, records each index it sees in a bit mask, and
 * builds the object only once all three keys have appeared. Encoding writes all three elements in
 * index order. The element names in the descriptor, the index numbers used in both directions and
 * the childSerializers entries must stay aligned.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reservations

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
import users.User
import users.UserSerializer

/**
 * The default serializer for [ReservationGuestWithOwner]
 */
internal object ReservationGuestWithOwnerSerializer : GeneratedSerializer<ReservationGuestWithOwner> {
    /**
     * The third element's wire name is "user" even though the property is parentUser, so payloads
     * must use that key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.model.reservations.ReservationGuestWithOwner", this, 3).apply {
        addElement("member", isOptional = false)
        addElement("parentMember", isOptional = false)
        addElement("user", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ReservationGuestWithOwner {
        // Bit 0 marks member, bit 1 parentMember and bit 2 parentUser; 0b111 means every key was
        // seen.
        var fieldPresentFlags = 0

        var `member`: ReservationOrder? = null
        var `parentMember`: ReservationMember? = null
        var `parentUser`: User? = null

        val structureDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = structureDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    `member` = structureDecoder.decodeSerializableElement(descriptor, 0, ReservationOrderSerializer, `member`)
                    fieldPresentFlags = fieldPresentFlags or 0b001
                }
                1 -> {
                    `parentMember` = structureDecoder.decodeSerializableElement(descriptor, 1, ReservationMemberSerializer, `parentMember`)
                    fieldPresentFlags = fieldPresentFlags or 0b010
                }
                2 -> {
                    // An explicit null is accepted here and still sets the presence bit.
                    `parentUser` = structureDecoder.decodeNullableSerializableElement(descriptor, 2, UserSerializer, `parentUser`)
                    fieldPresentFlags = fieldPresentFlags or 0b100
                }
                else -> throw UnknownFieldException(i)
            }
        }

        structureDecoder.endStructure(descriptor)

        // parentUser may be null, but its key cannot be omitted. For example, a payload with only
        // member and parentMember leaves 0b011 and fails here.
        if (fieldPresentFlags != 0b111) {
            throwMissingFieldException(fieldPresentFlags, 0b111, descriptor)
        }

        // The mask check above guarantees that member and parentMember were decoded, so these
        // non-null assertions hold.
        return ReservationGuestWithOwner(
            `member`!!,
            `parentMember`!!,
            `parentUser`,
        )
    }

    override fun serialize(encoder: Encoder, value: ReservationGuestWithOwner) {
        val structureEncoder = encoder.beginStructure(descriptor)

        structureEncoder.encodeSerializableElement(descriptor, 0, ReservationOrderSerializer, value.`member`)
        structureEncoder.encodeSerializableElement(descriptor, 1, ReservationMemberSerializer, value.`parentMember`)
        // A null parentUser is written as an explicit null, which keeps the required "user" key
        // present on a round trip.
        structureEncoder.encodeNullableSerializableElement(descriptor, 2, UserSerializer, value.`parentUser`)

        structureEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReservationOrderSerializer,
        ReservationMemberSerializer,
        UserSerializer.nullable,
    )
}
