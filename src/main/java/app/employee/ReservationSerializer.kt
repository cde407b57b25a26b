/*
 * Converts Reservation to and from a structure of fifteen elements. The id, restaurant id and user
 * id go over the wire through their own id serializers. deserialize unwraps them into strings for
 * the internal Reservation constructor and rewraps any previous value before handing it to those
 * serializers. Timestamps use the kotlinx-datetime ISO-8601 Instant serializer, and the state,
 * preferred location and kind serializers come from Reservation's companion array at indices 3, 8
 * and 13. Elements flagged optional are left out on encode when they hold their default, unless
 * the format asks for defaults. deserialize records every element it reads in a bitmask passed to
 * the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.employee

import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import app.model.restaurants.RestaurantId
import app.model.restaurants.RestaurantIdSerializer
import time.Timestamp
import users.UserId
import users.UserIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ReservationSerializer : GeneratedSerializer<Reservation> {
    /**
     * The true flag marks state, preferredTableLocation, managingEmployeeId, comment and
     * assignedTableId as optional, so a payload may leave them out. Every other element is
     * required, including the nullable time and name, which must appear but may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.service.net.work.Reservation", this, 15).apply {
        addElement("id", false)
        addElement("time", false)
        addElement("createdAt", false)
        addElement("state", true)
        addElement("restaurantId", false)
        addElement("fixedPartySize", false)
        addElement("partySize", false)
        addElement("userId", false)
        addElement("preferredTableLocation", true)
        addElement("name", false)
        addElement("accelerated", false)
        addElement("managingEmployeeId", true)
        addElement("comment", true)
        addElement("kind", false)
        addElement("assignedTableId", true)
    }

    override fun deserialize(decoder: Decoder): Reservation {
        val serialDesc = descriptor
        // Begin decoding
        val compositeDecoder: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(serialDesc)

        // Decode each field inside a loop
        var loop = true
        // Bit i is set when element i is read. A payload with every required element and no
        // optional one gives 0x26F7, which has bits 0, 1, 2, 4, 5, 6, 7, 9, 10 and 13 set.
        var bitField0 = 0
        var newValue0: kotlin.String? = null
        var newValue1: Timestamp? = null
        var newValue2: Timestamp? = null
        var newValue3: app.employee.ReservationState? = null
        var newValue4: kotlin.String? = null
        // The Boolean and Int locals start at false and 0 because they cannot be null. Their bits,
        // not these values, show whether they were read.
        var newValue5: kotlin.Boolean = false
        var newValue6: kotlin.Int = 0
        var newValue7: kotlin.String? = null
        var newValue8: app.employee.MealType? = null
        var newValue9: kotlin.String? = null
        var newValue10: kotlin.Boolean = false
        var newValue11: kotlin.String? = null
        var newValue12: kotlin.String? = null
        var newValue13: app.employee.ReservationKind? = null
        var newValue14: kotlin.String? = null
        while (loop) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> loop = false
                0 -> {
                    // Rewraps the string read so far as a ReservationId for the serializer, then
                    // keeps only its id string for the constructor.
                    val decodeValue0 = compositeDecoder.decodeSerializableElement(serialDesc, 0, ReservationIdSerializer, newValue0?.let { ReservationId(it) }) as app.employee.ReservationId?
                    newValue0 = decodeValue0?.id
                    bitField0 = bitField0 or 0x00000001
                }
                1 -> {
                    // The nullable decode accepts an explicit null for time, while createdAt below
                    // goes through the non-null decode and must hold a value.
                    newValue1 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, InstantSerializer, newValue1)
                    bitField0 = bitField0 or 0x00000002
                }
                2 -> {
                    newValue2 = compositeDecoder.decodeSerializableElement(serialDesc, 2, InstantSerializer, newValue2)
                    bitField0 = bitField0 or 0x00000004
                }
                3 -> {
                    // The cast is needed because the companion array is typed KSerializer<*>?.
                    newValue3 = compositeDecoder.decodeSerializableElement(serialDesc, 3, Reservation.serializers[3] as KSerializer<ReservationState>, newValue3)
                    bitField0 = bitField0 or 0x00000008
                }
                4 -> {
                    // Same rewrap and unwrap as element 0, using RestaurantId and its id property.
                    val decodeValue4 = compositeDecoder.decodeSerializableElement(serialDesc, 4, RestaurantIdSerializer, newValue4?.let { RestaurantId(it) }) as app.model.restaurants.RestaurantId?
                    newValue4 = decodeValue4?.id
                    bitField0 = bitField0 or 0x00000010
                }
                5 -> {
                    newValue5 = compositeDecoder.decodeBooleanElement(serialDesc, 5)
                    bitField0 = bitField0 or 0x00000020
                }
                6 -> {
                    newValue6 = compositeDecoder.decodeIntElement(serialDesc, 6)
                    bitField0 = bitField0 or 0x00000040
                }
                7 -> {
                    // The user id is unwrapped through value rather than id, matching UserId's
                    // shape.
                    val decodeValue7 = compositeDecoder.decodeSerializableElement(serialDesc, 7, UserIdSerializer, newValue7?.let { UserId(it) }) as users.UserId?
                    newValue7 = decodeValue7?.value
                    bitField0 = bitField0 or 0x00000080
                }
                8 -> {
                    // The nullable decode allows an explicit null for this optional element.
                    newValue8 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 8, Reservation.serializers[8] as KSerializer<MealType>, newValue8)
                    bitField0 = bitField0 or 0x00000100
                }
                9 -> {
                    // name must be present but may be null.
                    newValue9 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 9, String.serializer(), newValue9)
                    bitField0 = bitField0 or 0x00000200
                }
                10 -> {
                    newValue10 = compositeDecoder.decodeBooleanElement(serialDesc, 10)
                    bitField0 = bitField0 or 0x00000400
                }
                11 -> {
                    newValue11 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 11, String.serializer(), newValue11)
                    bitField0 = bitField0 or 0x00000800
                }
                12 -> {
                    newValue12 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 12, String.serializer(), newValue12)
                    bitField0 = bitField0 or 0x00001000
                }
                13 -> {
                    // kind is decoded as non-null and is a required element.
                    newValue13 = compositeDecoder.decodeSerializableElement(serialDesc, 13, Reservation.serializers[13] as KSerializer<ReservationKind>, newValue13)
                    bitField0 = bitField0 or 0x00002000
                }
                14 -> {
                    newValue14 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 14, String.serializer(), newValue14)
                    bitField0 = bitField0 or 0x00004000
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // Finishes the structure before Reservation is built.
        compositeDecoder.endStructure(serialDesc)

        // Optional elements that never appeared arrive here as null and are marked by clear bits
        // in bitMask0.
        return Reservation(
            bitMask0 = bitField0,
            id_ = newValue0,
            time = newValue1,
            createdAt = newValue2,
            state = newValue3,
            restaurantId_ = newValue4,
            fixedPartySize = newValue5,
            partySize = newValue6,
            userId_ = newValue7,
            preferredTableLocation = newValue8,
            name = newValue9,
            accelerated = newValue10,
            managingEmployeeId = newValue11,
            comment = newValue12,
            kind = newValue13,
            assignedTableId = newValue14
        )
    }

    /**
     * Required elements are always written. Each optional one is guarded so it is skipped at its
     * default, unless the format asks for defaults.
     */
    override fun serialize(encoder: Encoder, value: Reservation) {
        val serialDesc = descriptor
        // Begin encoding
        val compositeEncoder: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(serialDesc)

        // Encode fields
        compositeEncoder.encodeSerializableElement(serialDesc, 0, ReservationIdSerializer, value.id)
        // A null time is written as an explicit null, since the element is required.
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, InstantSerializer, value.time)
        compositeEncoder.encodeSerializableElement(serialDesc, 2, InstantSerializer, value.createdAt)
        // ReservationState.Unknown is treated as the default. With default encoding off, an
        // Unknown state is omitted, so a later decode never sees index 3 and leaves bit 3 clear.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.state != ReservationState.Unknown) {
            compositeEncoder.encodeSerializableElement(serialDesc, 3, Reservation.serializers[3] as KSerializer<ReservationState>, value.state)
        }
        compositeEncoder.encodeSerializableElement(serialDesc, 4, RestaurantIdSerializer, value.restaurantId)
        compositeEncoder.encodeBooleanElement(serialDesc, 5, value.fixedPartySize)
        compositeEncoder.encodeIntElement(serialDesc, 6, value.partySize)
        compositeEncoder.encodeSerializableElement(serialDesc, 7, UserIdSerializer, value.userId)
        // A null preferredTableLocation is skipped unless the format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 8) || value.preferredTableLocation != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 8, Reservation.serializers[8] as KSerializer<MealType>, value.preferredTableLocation)
        }
        // name is written even when null, because it is a required element.
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.name)
        compositeEncoder.encodeBooleanElement(serialDesc, 10, value.accelerated)
        // A null managingEmployeeId is left out, as with the other optional strings.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 11) || value.managingEmployeeId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), value.managingEmployeeId)
        }
        // A null comment is left out unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 12) || value.comment != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), value.comment)
        }
        // kind is written without a guard because it is required.
        compositeEncoder.encodeSerializableElement(serialDesc, 13, Reservation.serializers[13] as KSerializer<ReservationKind>, value.kind)
        // A null assignedTableId is left out unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 14) || value.assignedTableId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 14, String.serializer(), value.assignedTableId)
        }

        // End encoding
        compositeEncoder.endStructure(serialDesc)
    }

    /**
     * Entries follow descriptor indices 0 to 14. The .nullable wrappers sit at exactly the indices
     * that deserialize and serialize handle as nullable: 1, 8, 9, 11, 12 and 14.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ReservationIdSerializer, (InstantSerializer).nullable, InstantSerializer, Reservation.serializers[3]!!, RestaurantIdSerializer, Boolean.serializer(), Int.serializer(), UserIdSerializer, (Reservation.serializers[8] as KSerializer<MealType>).nullable, (String.serializer()).nullable, Boolean.serializer(), (String.serializer()).nullable, (String.serializer()).nullable, Reservation.serializers[13]!!, (String.serializer()).nullable)
}
