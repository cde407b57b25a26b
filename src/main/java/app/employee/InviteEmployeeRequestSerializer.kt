/*
 * Converts InviteEmployeeRequest to and from a structure with one required element, userId, at
 * index 0. deserialize loops until the decoder reports no more elements, marks bit 0 when userId
 * appears and passes the bit and value to the request's internal constructor. serialize always
 * writes the id. The file suppressions let it reference library declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.employee

import users.UserId
import users.UserIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * userId is held as a plain String but goes over the wire through UserIdSerializer. It is wrapped
 * in UserId on encode and unwrapped via .value on decode.
 */
public object InviteEmployeeRequestSerializer : GeneratedSerializer<InviteEmployeeRequest> {
    /**
     * The false flag makes userId required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("run.letseat.app.service.net.work.InviteEmployeeRequest", this, 1).apply {
        addElement("userId", false)
    }

    override fun deserialize(decoder: Decoder): InviteEmployeeRequest {
        val serialDesc = descriptor
        // Begin decoding
        val compositeDecoder: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(serialDesc)

        // Decode each field inside a loop
        var loop = true
        // Stays 0 when userId never appears, which makes the internal constructor throw.
        var bitField0 = 0
        // Null until userId is read. The constructor checks the bit before it applies !! to this
        // value.
        var newValue0: kotlin.String? = null

        while (loop) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> loop = false
                0 -> {
                    // The string read so far is rewrapped as a UserId, because UserIdSerializer
                    // takes a typed previous value.
                    val decodeValue0 = compositeDecoder.decodeSerializableElement(serialDesc, 0, UserIdSerializer, newValue0?.let { UserId(it) }) as users.UserId?
                    newValue0 = decodeValue0?.value
                    bitField0 = bitField0 or 0x00000001
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // Finishes the structure before the request is built.
        compositeDecoder.endStructure(serialDesc)

        return InviteEmployeeRequest(
            bitMask0 = bitField0,
            userId_ = newValue0
        )
    }

    /**
     * The plain string is wrapped as a UserId on every call, so UserIdSerializer always sees a
     * typed value.
     */
    override fun serialize(encoder: Encoder, value: InviteEmployeeRequest) {
        val serialDesc = descriptor
        // Begin encoding
        val compositeEncoder: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(serialDesc)

        // Encode fields
        compositeEncoder.encodeSerializableElement(serialDesc, 0, UserIdSerializer, UserId(value.userId))

        // End encoding
        compositeEncoder.endStructure(serialDesc)
    }

    /**
     * Element 0 is declared with UserIdSerializer, matching what serialize and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UserIdSerializer)
}
