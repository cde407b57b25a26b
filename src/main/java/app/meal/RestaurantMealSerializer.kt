/*
 * Serializes RestaurantMeal as a ten-element structure whose order is fixed by the descriptor.
 * RestaurantMealOptionSerializer also uses it for an option's nested meal. deserialize collects
 * elements into nullable locals in any input order, marks each in a bitmask, and hands both to
 * RestaurantMeal's decoding constructor. That constructor enforces the required fields and
 * defaults a missing type to MealType.Unknown. serialize writes the elements back in order and
 * leaves out an Unknown type unless defaults are requested, so such a meal round-trips to the same
 * value.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal

import app.restaurant.catalog.MealType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer

internal object RestaurantMealSerializer : GeneratedSerializer<RestaurantMeal> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("run.letseat.app.model.restaurants.meals.RestaurantMeal", this, 10).also { desc ->
            desc.addElement("id", isOptional = false)
            desc.addElement("restaurantId", isOptional = false)
            desc.addElement("name", isOptional = false)
            desc.addElement("description", isOptional = false)
            desc.addElement("price", isOptional = false)
            desc.addElement("image", isOptional = false)
            // The only optional element. Its absence is what the decoding constructor's 0x40 check
            // turns into MealType.Unknown.
            desc.addElement("type", isOptional = true)
            // createdAt is nullable yet not optional: the key must appear, though its value may be
            // null.
            desc.addElement("createdAt", isOptional = false)
            desc.addElement("hasCustomizations", isOptional = false)
            desc.addElement("group", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): RestaurantMeal {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var id: String? = null
        var restaurantId: String? = null
        var name: String? = null
        var description: String? = null
        var price: Int = 0
        var image: List<String>? = null
        var type: MealType? = null
        var createdAt: time.Timestamp? = null
        var hasCustomizations: Boolean = false
        var group: List<String>? = null
        // Bits follow element indices (id 1, price 16, type 64, group 512), so a complete input
        // yields 1023.
        var decoded: Int = 0
        val childSerializers = RestaurantMeal.childSerializers
        var index = -1
        // Ends when decodeElementIndex returns -1. Indices above 9 raise UnknownFieldException.
        while ({ index = composite.decodeElementIndex(desc); index != -1 }()) {
            when (index) {
                0 -> {
                    // Ids decode through their inline serializers and are unwrapped to plain
                    // Strings. The constructor later wraps them again.
                    val temp: app.meal.RestaurantMealId? = composite.decodeSerializableElement(desc, 0, app.meal.RestaurantMealIdSerializer, id?.let { app.meal.RestaurantMealId(it) })
                    id = temp?.id
                    decoded = decoded or 1
                }
                1 -> {
                    val temp: app.model.restaurants.RestaurantId? = composite.decodeSerializableElement(desc, 1, app.model.restaurants.RestaurantIdSerializer, restaurantId?.let { app.model.restaurants.RestaurantId(it) })
                    restaurantId = temp?.id
                    decoded = decoded or 2
                }
                2 -> {
                    name = composite.decodeStringElement(desc, 2)
                    decoded = decoded or 4
                }
                3 -> {
                    description = composite.decodeStringElement(desc, 3)
                    decoded = decoded or 8
                }
                4 -> {
                    price = composite.decodeIntElement(desc, 4)
                    decoded = decoded or 16
                }
                5 -> {
                    // image, type and group take their serializers from
                    // RestaurantMeal.childSerializers by the same index, and these casts are
                    // unchecked.
                    image = composite.decodeSerializableElement(desc, 5, childSerializers[5] as KSerializer<List<String>>, image)
                    decoded = decoded or 32
                }
                6 -> {
                    type = composite.decodeSerializableElement(desc, 6, childSerializers[6] as KSerializer<MealType>, type)
                    decoded = decoded or 64
                }
                7 -> {
                    // Timestamps use kotlinx-datetime's ISO-8601 instant serializer. A null value
                    // still sets bit 128, which satisfies the required-field check.
                    createdAt = composite.decodeNullableSerializableElement(desc, 7, InstantSerializer, createdAt)
                    decoded = decoded or 128
                }
                8 -> {
                    hasCustomizations = composite.decodeBooleanElement(desc, 8)
                    decoded = decoded or 256
                }
                9 -> {
                    group = composite.decodeSerializableElement(desc, 9, childSerializers[9] as KSerializer<List<String>>, group)
                    decoded = decoded or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Example: input without type gives 959 and yields a meal of type Unknown. Input without
        // group gives 511, whose masked value 447 is not 959, so the constructor throws.
        return app.meal.RestaurantMeal(
            decoded,
            id,
            restaurantId,
            name,
            description,
            price,
            image,
            type,
            createdAt,
            hasCustomizations,
            group
        )
    }

    override fun serialize(encoder: Encoder, value: RestaurantMeal) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Elements go out in index order, and the ids pass through their inline serializers so
        // they appear as plain strings.
        composite.encodeSerializableElement(desc, 0, app.meal.RestaurantMealIdSerializer, value.id)
        composite.encodeSerializableElement(desc, 1, app.model.restaurants.RestaurantIdSerializer, value.restaurantId)
        composite.encodeStringElement(desc, 2, value.name)
        composite.encodeStringElement(desc, 3, value.description)
        composite.encodeIntElement(desc, 4, value.price)
        val childSerializers = RestaurantMeal.childSerializers
        composite.encodeSerializableElement(desc, 5, childSerializers[5] as KSerializer<List<String>>, value.image)
        // Example: a meal of type Entree is always written with type. A meal of type Unknown is
        // written without it unless the format encodes defaults.
        val shouldWriteType = composite.shouldEncodeElementDefault(desc, 6) || value.type != app.restaurant.catalog.MealType.Unknown
        if (shouldWriteType) {
            composite.encodeSerializableElement(desc, 6, childSerializers[6] as KSerializer<MealType>, value.type)
        }
        // A null createdAt is handed to the encoder rather than skipped here, keeping the element
        // present whenever the format writes nulls.
        composite.encodeNullableSerializableElement(desc, 7, InstantSerializer, value.createdAt)
        composite.encodeBooleanElement(desc, 8, value.hasCustomizations)
        composite.encodeSerializableElement(desc, 9, childSerializers[9] as KSerializer<List<String>>, value.group)
        composite.endStructure(desc)
    }

    /**
     * Order must match descriptor indices. The !! calls require table slots 5, 6 and 9 to be
     * non-null, and createdAt is wrapped in NullableSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = RestaurantMeal.childSerializers
        return arrayOf(
            app.meal.RestaurantMealIdSerializer,
            app.model.restaurants.RestaurantIdSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            childSerializers[5]!!,
            childSerializers[6]!!,
            NullableSerializer(InstantSerializer),
            BooleanSerializer,
            childSerializers[9]!!
        )
    }
}
