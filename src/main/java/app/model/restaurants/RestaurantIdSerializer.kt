// InlineClassDescriptor and StringSerializer are kotlinx.serialization internals used by generated serializers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.restaurants

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Implements GeneratedSerializer because InlineClassDescriptor takes this serializer and asks its
 * childSerializers for the element descriptor.
 */
@OptIn(InternalSerializationApi::class)
object RestaurantIdSerializer : GeneratedSerializer<RestaurantId> {
    /**
     * Marks RestaurantId as inline, so formats such as JSON write the bare string rather than an
     * object with an id field.
     */
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("run.letseat.app.model.restaurants.RestaurantId", RestaurantIdSerializer).apply {
            // The one required element lines up with index 0 of childSerializers.
            addElement("id", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): RestaurantId {
        // Reads through the inline decoder, so the JSON value "r1" becomes RestaurantId("r1").
        return RestaurantId(
            decoder.decodeInline(descriptor)
                .decodeString()
        )
    }

    override fun serialize(encoder: Encoder, value: RestaurantId) {
        // Writes only the wrapped string, the reverse of deserialize.
        encoder.encodeInline(descriptor)?.encodeString(value.id)
    }

    /**
     * Lists element serializers in element order, and index 0 is the id string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
