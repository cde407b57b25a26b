/*
 * Encodes and decodes SelfUser with the same eight element names and indices as
 * IncompleteSelfUserSerializer. The only difference is that name is a non-nullable string.
 * Deserialize collects elements in any order into local slots and tracks the indices seen in a
 * bitmask. If any bit is missing it throws, and otherwise it builds the object. Serialize writes
 * the elements in index order.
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
object SelfUserSerializer : GeneratedSerializer<SelfUser> {
    /**
     * The addElement order defines indices 0 to 7 for both reading and writing. Every element is
     * marked non-optional, so the keys for image and phoneNumber must be present even when their
     * values are null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "run.letseat.app.model.users.SelfUser",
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

    override fun deserialize(decoder: Decoder): SelfUser {
        // Must be closed by the endStructure call that follows the loop.
        val compositeDecoder = decoder.beginStructure(descriptor)
        var isDecoding = true
        // One bit per element index that has been read
        var seen = 0
        // Raw id string, rewrapped in UserId at construction.
        var id: String? = null
        var name: String? = null
        var username: String? = null
        var email: String? = null
        var image: String? = null
        var phoneNumber: String? = null
        var firebaseUserId: String? = null
        var referralCode: String? = null
        while(isDecoding) {
            // An index outside 0..7 is rejected with UnknownFieldException. DECODE_DONE ends the
            // loop.
            when(val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    // Any id already read is passed back to UserIdSerializer as the previous
                    // value.
                    id = compositeDecoder.decodeSerializableElement(descriptor, elementIndex, UserIdSerializer, id?.let { UserId(it) }).value
                    seen = seen or 0x1
                }
                1 -> {
                    // Unlike the incomplete variant, name is read with decodeStringElement, a
                    // non-nullable read.
                    name = compositeDecoder.decodeStringElement(descriptor, elementIndex)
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
                    // Null is an accepted value and still sets bit 0x10.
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
        // Because every bit was set, each required slot holds a decoded value, and the assertions
        // hold.
        return SelfUser(
            id = UserId(id!!),
            name = name!!,
            username = username!!,
            email = email!!,
            image = image,
            phoneNumber = phoneNumber,
            firebaseUserId = firebaseUserId!!,
            referralCode = referralCode!!
        )
    }

    /**
     * Writes the eight elements in descriptor order. Name is written as a plain string, while
     * image and phoneNumber are written as nullable elements.
     */
    override fun serialize(encoder: Encoder, value: SelfUser) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            UserIdSerializer,
            value.id
        )
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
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
     * Per-index serializers. Index 1 is non-nullable here, which is the one entry that differs
     * from the incomplete variant's list.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            UserIdSerializer,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer()
        )
}
