/*
 * Declares the meal record that RestaurantMealSerializer reads and writes, plus two things that
 * serializer relies on. One is a decoding constructor that turns a presence bitmask and nullable
 * raw values into a checked meal. The other is a table of element serializers indexed like the
 * descriptor. The serializer sets one bit per element it reads and then calls the constructor,
 * which throws before any cast runs if a required field is absent.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal

import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import app.restaurant.catalog.MealType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.StringSerializer
import time.DEFAULT
import time.Timestamp
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Example: input without "price" leaves bit 16 clear, so seen and 0x3bf gives 943 rather than 959
 * and decoding fails. Input without only "type" gives 959, and the meal gets MealType.Unknown.
 */
@Serializable(with = RestaurantMealSerializer::class)
data class RestaurantMeal(
    val id: RestaurantMealId,
    val restaurantId: RestaurantId,
    val name: String,
    val description: String,
    val price: Int,
    val image: List<String>,
    val type: MealType,
    val createdAt: Timestamp?,
    val hasCustomizations: Boolean,
    val group: List<String>
) {
    // Decoding constructor: `seen` has one bit per decoded field; all fields but "type" are required,
    // and a missing "type" falls back to Unknown.
    constructor(
        seen: Int,
        id: String?,
        restaurantId: String?,
        name: String?,
        description: String?,
        price: Int,
        image: List<String>?,
        type: MealType?,
        createdAt: Timestamp?,
        hasCustomizations: Boolean,
        group: List<String>?
    ) : this(
        run { if (959 != (seen and 0x3bf)) throwMissingFieldException(seen, 959, RestaurantMealSerializer.descriptor); RestaurantMealId(id as String) },
        RestaurantId(restaurantId as String),
        name as String,
        description as String,
        price,
        image as List<String>,
        if ((seen and 0x40) == 0) MealType.Unknown else type as MealType,
        createdAt,
        hasCustomizations,
        group as List<String>
    )

    companion object {
        // Entries line up with descriptor indices. Only image (5), type (6) and group (9) are
        // filled, and the serializer reads just those slots, using fixed serializers for the rest.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            ListSerializer(StringSerializer),
            MealType.serializer(),
            null,
            null,
            ListSerializer(StringSerializer)
        )

        // Sample meal. Its type Entree is not Unknown, so serializing it always writes the type
        // element.
        internal val cheeseburger = RestaurantMeal(RestaurantMealId("id"), Restaurant.sample.id, "Cheeseburger", "A simple cheeseburger", 499, emptyList(), app.restaurant.catalog.MealType.Entree, Timestamp.DEFAULT, false, emptyList())
    }
}
