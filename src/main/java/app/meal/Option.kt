/*
 * Option is one selectable choice inside a meal customization, with its quantity, upcharge and an
 * optional linked meal. RestaurantMealOptionSerializer decodes it through the internal
 * constructor, which takes a bitmask of the fields it has seen. That constructor throws a
 * missing-field exception when any required bit is absent, and it substitutes Unknown for an
 * absent type. The companion's childSerializers array supplies the serializer for the type
 * element. The short public constructor builds a quantity-1 Option with no image, upcharge, meal
 * or mealId.
 */
package app.meal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * maxSelections and type are deprecated but remain constructor properties, so they stay part of
 * the serialized shape. Every value, including the nulls for image, mealId and meal, must be
 * passed in, because only type has a default.
 */
@Serializable(with = RestaurantMealOptionSerializer::class)
data class Option(
    val customizationId: RestaurantMealCustomizationId,
    val id: RestaurantMealOptionId,
    val name: String,
    val index: Int,
    val image: String?,
    val quantity: Int,
    @Deprecated("unused")
    val maxSelections: Int,
    @Deprecated("unused")
    val type: MealOptionType = MealOptionType.Unknown,
    val upcharge: Int,
    val mealId: String?,
    val meal: Meal?,
) {
    // Single-selection option under a placeholder customization id
    constructor(
        id: RestaurantMealOptionId,
        name: String,
        index: Int,
    ) : this(
        customizationId = RestaurantMealCustomizationId("id"),
        id = id,
        name = name,
        index = index,
        image = null,
        quantity = 1,
        maxSelections = 1,
        type = MealOptionType.Option,
        upcharge = 0,
        mealId = null,
        meal = null,
    )

    // Decoding constructor: `seen` has one bit per decoded field; all fields but "type" are
    // required, and a missing "type" falls back to Unknown.
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        customizationId: String?,
        id: String?,
        name: String?,
        index: Int,
        image: String?,
        quantity: Int,
        maxSelections: Int,
        type: MealOptionType?,
        upcharge: Int,
        mealId: String?,
        meal: Meal?,
    ) : this(
        run { if (1919 != (seen and 1919)) throwMissingFieldException(seen, 1919, RestaurantMealOptionSerializer.descriptor); RestaurantMealCustomizationId(customizationId as String) },
        RestaurantMealOptionId(id as String),
        name as String,
        index,
        image,
        quantity,
        maxSelections,
        if ((seen and 0x80) == 0) MealOptionType.Unknown else type as MealOptionType,
        upcharge,
        mealId,
        meal,
    )

    /**
     * The array has eleven entries, one per primary-constructor property in declaration order, so
     * type, the eighth property, sits at zero-based slot 7. Reordering or adding properties means
     * shifting this entry to keep it in line.
     */
    companion object {
        // Indexed by element; only slot 7 (type) is read by RestaurantMealOptionSerializer.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, null, MealOptionType.serializer(), null, null, null)
    }
}
