package app.meal

import app.model.restaurants.Restaurant
import app.model.restaurants.RestaurantId
import app.restaurant.catalog.MealType
import app.serialization.internal.KSerializer
import app.serialization.internal.SerializableAnnotation
import app.serialization.internal.ListSerializer
import app.serialization.internal.StringSerializer
import app.time.Timestamp
import app.util.throwMissingFieldException

/**
 * Declaration order matches the descriptor indices. The 0x3bf mask covers bits 0 to 9 except 64,
 * so only type may be missing.
 */
@SerializableAnnotation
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
        if (959 != (seen and 0x3bf)) throwMissingFieldException(seen, 959, RestaurantMealSerializer.descriptor) else RestaurantMealId(id as String),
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
        // Indexed by element index. A null slot means RestaurantMealSerializer supplies that
        // element's serializer itself.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            ListSerializer(StringSerializer, 0),
            MealType.serializer(),
            null,
            null,
            ListSerializer(StringSerializer, 0)
        )

        // This is a fixed sample using Restaurant.sample's id, empty image and group lists, and
        // Timestamp.DEFAULT.
        internal val cheeseburger = RestaurantMeal(RestaurantMealId("id"), Restaurant.sample.id, "Cheeseburger", "A simple cheeseburger", 499, emptyList(), app.restaurant.catalog.MealType.Entree, Timestamp.DEFAULT, false, emptyList())
    }
}
