/*
 * Maps a RestaurantMealOptionId to and from its inner string through the format's inline encoding,
 * so the id appears as a plain string value instead of a nested object.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RestaurantMealOptionIdSerializer : GeneratedSerializer<RestaurantMealOptionId> {
    /**
     * Registered as an inline-class descriptor with the single element id. The serial name given
     * here is what formats see for this type.
     */
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("run.letseat.app.model.restaurants.meals.RestaurantMealCustomization.Option.Id", this).also { desc ->
            desc.addElement("id", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): RestaurantMealOptionId {
        val desc = descriptor
        var id = decoder.decodeInline(desc).decodeString()
        return RestaurantMealOptionId(id)
    }

    override fun serialize(encoder: Encoder, value: RestaurantMealOptionId) {
        val desc = descriptor
        val dec = encoder.encodeInline(desc)
        val id = value.id
        // A null inline encoder means this value writes nothing.
        if (dec != null) dec.encodeString(id) else Unit
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
