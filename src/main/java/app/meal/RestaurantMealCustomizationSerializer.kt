/*
 * Encodes and decodes RestaurantMealCustomization as an eight-element structure whose order is
 * fixed by the descriptor. Decoding reads elements into nullable locals in whatever order the
 * format yields them, sets one bit per element in a mask, and hands mask and locals to the type's
 * decoding constructor. Encoding writes the elements in descriptor order and leaves out type when
 * it holds Unknown. Both directions and childSerializers take the type and list serializers from
 * RestaurantMealCustomization.childSerializers.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RestaurantMealCustomizationSerializer : GeneratedSerializer<RestaurantMealCustomization> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("run.letseat.app.model.restaurants.meals.RestaurantMealCustomization", this, 8).also { desc ->
            desc.addElement("mealId", isOptional = false)
            desc.addElement("id", isOptional = false)
            desc.addElement("index", isOptional = false)
            desc.addElement("name", isOptional = false)
            // type is the one element marked optional, matching serialize, which may leave it out.
            desc.addElement("type", isOptional = true)
            desc.addElement("minSelections", isOptional = false)
            desc.addElement("incompatibleCustomizations", isOptional = false)
            desc.addElement("options", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): RestaurantMealCustomization {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var mealId: String? = null
        var id: String? = null
        var index: Int = 0
        var name: String? = null
        var type: CustomizationType? = null
        var minSelections: Int = 0
        var incompatibleCustomizations: List<String>? = null
        var options: List<Option>? = null
        // Bit n records that element n was read, from 1 for mealId up to 128 for options. Input
        // with every element gives 255, and input lacking only type gives 239.
        var decoded: Int = 0
        val childSerializers = RestaurantMealCustomization.childSerializers
        var idx = -1
        // decodeElementIndex returns -1 once the structure ends. A repeated element is decoded
        // again with the earlier value passed as the previous value, and any index beyond 7 throws
        // UnknownFieldException.
        while ({ idx = composite.decodeElementIndex(desc); idx != -1 }()) {
            when (idx) {
                0 -> {
                    // The id travels through its inline serializer as a RestaurantMealId and is
                    // unwrapped back to a String. The earlier string, if any, is rewrapped to
                    // serve as the previous value.
                    val temp: app.meal.RestaurantMealId? = composite.decodeSerializableElement(desc, 0, app.meal.RestaurantMealIdSerializer, mealId?.let { app.meal.RestaurantMealId(it) })
                    mealId = temp?.id
                    decoded = decoded or 1
                }
                1 -> {
                    val temp: app.meal.RestaurantMealCustomizationId? = composite.decodeSerializableElement(desc, 1, app.meal.RestaurantMealCustomizationIdSerializer, id?.let { app.meal.RestaurantMealCustomizationId(it) })
                    id = temp?.id
                    decoded = decoded or 2
                }
                2 -> {
                    index = composite.decodeIntElement(desc, 2)
                    decoded = decoded or 4
                }
                3 -> {
                    name = composite.decodeStringElement(desc, 3)
                    decoded = decoded or 8
                }
                4 -> {
                    // The cast is unchecked. It holds only while slot 4 of the shared table stays
                    // a CustomizationType serializer.
                    type = composite.decodeSerializableElement(desc, 4, childSerializers[4] as KSerializer<CustomizationType>, type)
                    decoded = decoded or 16
                }
                5 -> {
                    minSelections = composite.decodeIntElement(desc, 5)
                    decoded = decoded or 32
                }
                6 -> {
                    incompatibleCustomizations = composite.decodeSerializableElement(desc, 6, childSerializers[6] as KSerializer<List<String>>, incompatibleCustomizations)
                    decoded = decoded or 64
                }
                7 -> {
                    options = composite.decodeSerializableElement(desc, 7, childSerializers[7] as KSerializer<List<Option>>, options)
                    decoded = decoded or 128
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(desc)
        // The constructor receives the mask together with the raw locals. Unread strings and lists
        // are still null and unread ints are 0; the mask is what tells them apart from values
        // actually read.
        return app.meal.RestaurantMealCustomization(
            decoded,
            mealId,
            id,
            index,
            name,
            type,
            minSelections,
            incompatibleCustomizations,
            options
        )
    }

    /**
     * Emits elements in descriptor index order, and the composite encoder is closed with
     * endStructure after the last one.
     */
    override fun serialize(encoder: Encoder, value: RestaurantMealCustomization) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // The inline id serializers write mealId and id as bare strings.
        composite.encodeSerializableElement(desc, 0, app.meal.RestaurantMealIdSerializer, value.mealId)
        composite.encodeSerializableElement(desc, 1, app.meal.RestaurantMealCustomizationIdSerializer, value.id)
        composite.encodeIntElement(desc, 2, value.index)
        composite.encodeStringElement(desc, 3, value.name)
        // Example: with type Unknown and a format that does not encode defaults, both operands are
        // false and element 4 is skipped. Any other type is always written.
        val shouldWriteType = composite.shouldEncodeElementDefault(desc, 4) || value.type != app.meal.CustomizationType.Unknown
        val childSerializers = RestaurantMealCustomization.childSerializers
        if (shouldWriteType) {
            composite.encodeSerializableElement(desc, 4, childSerializers[4] as KSerializer<CustomizationType>, value.type)
        }
        composite.encodeIntElement(desc, 5, value.minSelections)
        composite.encodeSerializableElement(desc, 6, childSerializers[6] as KSerializer<List<String>>, value.incompatibleCustomizations)
        composite.encodeSerializableElement(desc, 7, childSerializers[7] as KSerializer<List<Option>>, value.options)
        composite.endStructure(desc)
    }

    /**
     * Order must match the descriptor. The !! calls require table slots 4, 6 and 7 to be non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = RestaurantMealCustomization.childSerializers
        return arrayOf(
            app.meal.RestaurantMealIdSerializer,
            app.meal.RestaurantMealCustomizationIdSerializer,
            IntSerializer,
            StringSerializer,
            childSerializers[4]!!,
            IntSerializer,
            childSerializers[6]!!,
            childSerializers[7]!!
        )
    }
}
