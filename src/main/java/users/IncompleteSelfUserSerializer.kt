/*
 * Encodes and decodes IncompleteSelfUser as an eight-element structure. The descriptor fixes
 * element names and indices. Deserialize accepts elements in any order the decoder yields them,
 * marks each index in a bitmask and rejects the input unless all eight were seen. Serialize writes
 * the elements back in index order, and childSerializers lists the serializer for each index. The
 * file-level suppression lets the file use library declarations that are otherwise not visible
 * from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package users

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

@OptIn(InternalSerializationApi::class)
object IncompleteSelfUserSerializer : GeneratedSerializer<IncompleteSelfUser> {
    /**
     * Indices 0 to 7 follow the addElement order and must match the branches in deserialize and
     * the indices in serialize, or fields get routed to the wrong slot. The false flag marks every
     * element as not optional, so the nullable name, image and phoneNumber keys must still appear.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "run.letseat.app.model.users.IncompleteSelfUser",
            this,
            8
        )
            .apply {
                addElement("id", false)
                addElement("name", false)
                addElement("username", false)
                addElement("email", false)
                addElement("image", false)
                addElement("phoneNumber", false)
                addElement("firebaseUserId", false)
                addElement("referralCode", false)
            }

    override fun deserialize(decoder: Decoder): IncompleteSelfUser {
        // Paired with the endStructure call after the loop.
        val compositeDecoder = decoder.beginStructure(descriptor)
        var isDecoding = true
        // One bit per element index that has been read
        var seen = 0
        // The id is kept as its raw string and rewrapped in UserId when the object is built.
        var id: String? = null
        var name: String? = null
        var username: String? = null
        var email: String? = null
        var image: String? = null
        var phoneNumber: String? = null
        var firebaseUserId: String? = null
        var referralCode: String? = null
        while(isDecoding) {
            // Runs until the decoder returns DECODE_DONE. Indices may arrive in any order, and any
            // index outside 0..7 throws UnknownFieldException.
            when(val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    // If id appears again, the earlier value is passed back as the previous value.
                    id = compositeDecoder.decodeSerializableElement(descriptor, elementIndex, UserIdSerializer, id?.let { UserId(it) }).value
                    seen = seen or 0x1
                }
                1 -> {
                    // An explicit null still sets bit 0x2, so a null name counts as present; only
                    // an absent key fails the later check.
                    name = compositeDecoder.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), name)
                    seen = seen or 0x2
                }
                2 -> {
                    username = compositeDecoder.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 0x4
                }
                3 -> {
                    email = compositeDecoder.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 0x8
                }
                4 -> {
                    image = compositeDecoder.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), image)
                    seen = seen or 0x10
                }
                5 -> {
                    phoneNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), phoneNumber)
                    seen = seen or 0x20
                }
                6 -> {
                    firebaseUserId = compositeDecoder.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 0x40
                }
                7 -> {
                    referralCode = compositeDecoder.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(elementIndex)
            }
            }
        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 0xff) != 0xff) throwMissingFieldException(seen, 0xff, descriptor)
        // Passing the mask check means every required slot was assigned, so these assertions hold.
        // Nullable fields pass through exactly as read.
        return IncompleteSelfUser(
            id = UserId(id!!),
            name = name,
            username = username!!,
            email = email!!,
            image = image,
            phoneNumber = phoneNumber,
            firebaseUserId = firebaseUserId!!,
            referralCode = referralCode!!
        )
    }

    /**
     * Writes all eight elements in descriptor order. A null name, image or phoneNumber is written
     * as an explicit null, which keeps the output readable by deserialize.
     */
    override fun serialize(encoder: Encoder, value: IncompleteSelfUser) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            UserIdSerializer,
            value.id
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.name
        )
        compositeEncoder.encodeStringElement(descriptor, 2, value.username)
        compositeEncoder.encodeStringElement(descriptor, 3, value.email)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            4,
            String.serializer(),
            value.image
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            5,
            String.serializer(),
            value.phoneNumber
        )
        compositeEncoder.encodeStringElement(descriptor, 6, value.firebaseUserId)
        compositeEncoder.encodeStringElement(descriptor, 7, value.referralCode)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Per-index serializers in descriptor order. The nullable entries at indices 1, 4 and 5 must
     * stay aligned with the nullable calls in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            UserIdSerializer,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer()
        )
}
