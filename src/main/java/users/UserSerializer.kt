/*
 * Encodes and decodes User as a four-element structure: id, name, username and image. Deserialize
 * reads elements in any order, marks each index in a four-bit mask and throws unless all four were
 * seen. Serialize writes the elements in index order.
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
object UserSerializer : GeneratedSerializer<User> {
    /**
     * The addElement order defines indices 0 to 3 used by both directions. Every element is
     * non-optional, so the image key must appear even when its value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "run.letseat.app.model.users.User",
            this,
            4
        )
            .apply {
                addElement("id", false)
                addElement("name", false)
                addElement("username", false)
                addElement("image", false)
            }

    override fun deserialize(decoder: Decoder): User {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var isDecoding = true
        // One bit per element index that has been read
        var seen = 0
        var id: String? = null
        var name: String? = null
        var username: String? = null
        var image: String? = null
        // Ends on DECODE_DONE. Any index above 3 throws UnknownFieldException.
        while(isDecoding) {
            when(val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    // The id is read through UserIdSerializer and kept as its raw string until
                    // construction.
                    id = compositeDecoder.decodeSerializableElement(descriptor, elementIndex, UserIdSerializer, id?.let { UserId(it) }).value
                    seen = seen or 0x1
                }
                1 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 0x2
                }
                2 -> {
                    username = compositeDecoder.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 0x4
                }
                3 -> {
                    // An explicit null still counts as present and sets bit 0x8.
                    image = compositeDecoder.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), image)
                    seen = seen or 0x8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
            }
        compositeDecoder.endStructure(descriptor)
        // Every element is required
        if ((seen and 0xf) != 0xf) throwMissingFieldException(seen, 0xf, descriptor)
        return User(
            id = UserId(id!!),
            name = name!!,
            username = username!!,
            image = image
        )
    }

    /**
     * Writes the four elements in index order, with a null image written explicitly.
     */
    override fun serialize(encoder: Encoder, value: User) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            UserIdSerializer,
            value.id
        )
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
        compositeEncoder.encodeStringElement(descriptor, 2, value.username)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            3,
            String.serializer(),
            value.image
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Per-index serializers in descriptor order. Only index 3 is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            UserIdSerializer,
            String.serializer(),
            String.serializer(),
            String.serializer().nullable
        )
}
