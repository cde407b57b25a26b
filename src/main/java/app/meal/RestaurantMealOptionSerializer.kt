/*
 * Serializes Option as an eleven-element structure whose last element can nest a full
 * RestaurantMeal via RestaurantMealSerializer. Decoding fills nullable locals in whatever element
 * order the input uses, records each element read as a bit in a mask, and passes mask and locals
 * to Option's decoding constructor. Encoding writes elements in descriptor order and skips type
 * only when it is Unknown and defaults are not requested. Option.childSerializers supplies the
 * type serializer in every direction.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RestaurantMealOptionSerializer : GeneratedSerializer<Option> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("run.letseat.app.model.restaurants.meals.RestaurantMealCustomization.Option", this, 11).also { desc ->
            desc.addElement("customizationId", isOptional = false)
            desc.addElement("id", isOptional = false)
            desc.addElement("name", isOptional = false)
            desc.addElement("index", isOptional = false)
            desc.addElement("image", isOptional = false)
            desc.addElement("quantity", isOptional = false)
            desc.addElement("maxSelections", isOptional = false)
            // type is the only element flagged optional, in step with serialize leaving it out
            // when it is Unknown.
            desc.addElement("type", isOptional = true)
            desc.addElement("upcharge", isOptional = false)
            desc.addElement("mealId", isOptional = false)
            desc.addElement("meal", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): Option {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var customizationId: String? = null
        var id: String? = null
        var name: String? = null
        var index: Int = 0
        var image: String? = null
        var quantity: Int = 0
        var maxSelections: Int = 0
        var type: CustomizationOptionType? = null
        var upcharge: Int = 0
        var mealId: String? = null
        var meal: RestaurantMeal? = null
        // Bits run from 1 (customizationId) to 1024 (meal). Every element present gives 2047, and
        // lacking only type gives 1919.
        var decoded: Int = 0
        val childSerializers = Option.childSerializers
        var idx = -1
        // Stops when decodeElementIndex returns -1. Any index outside 0..10 throws
        // UnknownFieldException.
        while ({ idx = composite.decodeElementIndex(desc); idx != -1 }()) {
            when (idx) {
                0 -> {
                    // customizationId is decoded through the inline id serializer and unwrapped to
                    // its String. A prior value is rewrapped as the previous value when the
                    // element repeats.
                    val temp: RestaurantMealCustomizationId? = composite.decodeSerializableElement(desc, 0, RestaurantMealCustomizationIdSerializer, customizationId?.let { RestaurantMealCustomizationId(it) })
                    customizationId = temp?.id
                    decoded = decoded or 1
                }
                1 -> {
                    val temp: RestaurantMealOptionId? = composite.decodeSerializableElement(desc, 1, RestaurantMealOptionIdSerializer, id?.let { RestaurantMealOptionId(it) })
                    id = temp?.id
                    decoded = decoded or 2
                }
                2 -> {
                    name = composite.decodeStringElement(desc, 2)
                    decoded = decoded or 4
                }
                3 -> {
                    index = composite.decodeIntElement(desc, 3)
                    decoded = decoded or 8
                }
                4 -> {
                    // image may be an explicit null. Reading it still sets bit 16, so presence and
                    // nullness are tracked separately.
                    image = composite.decodeNullableSerializableElement(desc, 4, StringSerializer, image)
                    decoded = decoded or 16
                }
                5 -> {
                    quantity = composite.decodeIntElement(desc, 5)
                    decoded = decoded or 32
                }
                6 -> {
                    maxSelections = composite.decodeIntElement(desc, 6)
                    decoded = decoded or 64
                }
                7 -> {
                    // Unchecked cast that relies on slot 7 of Option.childSerializers holding the
                    // CustomizationOptionType serializer.
                    type = composite.decodeSerializableElement(desc, 7, childSerializers[7] as KSerializer<CustomizationOptionType>, type)
                    decoded = decoded or 128
                }
                8 -> {
                    upcharge = composite.decodeIntElement(desc, 8)
                    decoded = decoded or 256
                }
                9 -> {
                    mealId = composite.decodeNullableSerializableElement(desc, 9, StringSerializer, mealId)
                    decoded = decoded or 512
                }
                10 -> {
                    // meal nests a full RestaurantMeal, so that meal's required-field check runs
                    // here. A null meal still counts as a present element.
                    meal = composite.decodeNullableSerializableElement(desc, 10, RestaurantMealSerializer, meal)
                    decoded = decoded or 1024
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(desc)
        // Unread ints arrive as 0 and unread strings, ids and meal as null. The mask passed first
        // is what separates these from values actually read as 0 or null.
        return Option(
            decoded,
            customizationId,
            id,
            name,
            index,
            image,
            quantity,
            maxSelections,
            type,
            upcharge,
            mealId,
            meal
        )
    }

    override fun serialize(encoder: Encoder, value: Option) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // The inline id serializers write customizationId and id as bare strings.
        composite.encodeSerializableElement(desc, 0, RestaurantMealCustomizationIdSerializer, value.customizationId)
        composite.encodeSerializableElement(desc, 1, RestaurantMealOptionIdSerializer, value.id)
        composite.encodeStringElement(desc, 2, value.name)
        composite.encodeIntElement(desc, 3, value.index)
        composite.encodeNullableSerializableElement(desc, 4, StringSerializer, value.image)
        composite.encodeIntElement(desc, 5, value.quantity)
        composite.encodeIntElement(desc, 6, value.maxSelections)
        // Example: type Unknown with defaults not requested makes both operands false, so element
        // 7 is omitted and the output carries ten elements.
        val shouldWriteType = composite.shouldEncodeElementDefault(desc, 7) || value.type != CustomizationOptionType.Unknown
        val childSerializers = Option.childSerializers
        if (shouldWriteType) {
            composite.encodeSerializableElement(desc, 7, childSerializers[7] as KSerializer<CustomizationOptionType>, value.type)
        }
        composite.encodeIntElement(desc, 8, value.upcharge)
        // mealId and meal go to the encoder even when null, since neither is optional in the
        // descriptor.
        composite.encodeNullableSerializableElement(desc, 9, StringSerializer, value.mealId)
        composite.encodeNullableSerializableElement(desc, 10, RestaurantMealSerializer, value.meal)
        composite.endStructure(desc)
    }

    /**
     * Entry order mirrors the descriptor. Nullable elements are wrapped in NullableSerializer, and
     * the !! requires slot 7 of the table to be set.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Option.childSerializers
        return arrayOf(
            RestaurantMealCustomizationIdSerializer,
            RestaurantMealOptionIdSerializer,
            StringSerializer,
            IntSerializer,
            NullableSerializer(StringSerializer),
            IntSerializer,
            IntSerializer,
            childSerializers[7]!!,
            IntSerializer,
            NullableSerializer(StringSerializer),
            NullableSerializer(RestaurantMealSerializer)
        )
    }
}
