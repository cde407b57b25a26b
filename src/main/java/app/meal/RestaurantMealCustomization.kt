/*
 * RestaurantMealCustomization is one group of options for a meal, with a selection type, a minimum
 * number of selections, the incompatible customizations as strings, and its Options.
 * RestaurantMealCustomizationSerializer decodes it through the internal constructor, which takes a
 * seen-fields bitmask. That constructor throws a missing-field exception when a required field is
 * absent, and it uses Unknown when type is missing. The companion holds the element serializers
 * the decoder reads by slot and a sample cheese customization. The secondary constructor fills in
 * a placeholder customization id.
 */
package app.meal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * type has a default of Unknown in the primary constructor too, so direct construction may omit it
 * just as decoding may.
 */
@Serializable(with = RestaurantMealCustomizationSerializer::class)
data class RestaurantMealCustomization(
    val mealId: RestaurantMealId,
    val id: RestaurantMealCustomizationId,
    val index: Int,
    val name: String,
    val type: CustomizationType = CustomizationType.Unknown,
    val minSelections: Int,
    val incompatibleCustomizations: List<String>,
    val options: List<Option>,
) {

    /**
     * There are eight slots, one per primary property in declaration order: 4 is type, 6 is
     * incompatibleCustomizations and 7 is options. Changing the property order requires moving
     * these entries to match.
     */
    companion object {
        // Indexed by element; slots 4, 6 and 7 are read by RestaurantMealCustomizationSerializer.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            CustomizationType.serializer(),
            null,
            ListSerializer(String.serializer()),
            ListSerializer(Option.serializer())
        )

        /**
         * The sample is a Single customization with minSelections 1 for Meal.cheeseburger.
         * mapIndexed sets each option's index from its list position (American 0, Provolone 1,
         * Muenster 2, Swiss 3) and gives ids such as "option_American". Because the placeholder-id
         * constructors are used, the customization and every option carry the customization id
         * "id".
         */
        val cheese: RestaurantMealCustomization =
            RestaurantMealCustomization(
                mealId = Meal.cheeseburger.id,
                index = 0,
                name = "Cheese",
                type = CustomizationType.Single,
                minSelections = 1,
                incompatibleCustomizations = emptyList(),
                options = listOf(
                    "American",
                    "Provolone",
                    "Muenster",
                    "Swiss"
                )
                    .mapIndexed { i, it -> Option(RestaurantMealOptionId("option_${it}"), it, i) }
            )
    }

    // Uses a placeholder customization id
    constructor(
        mealId: RestaurantMealId,
        index: Int,
        name: String,
        type: CustomizationType,
        minSelections: Int,
        incompatibleCustomizations: List<String>,
        options: List<Option>
    ) : this(mealId, RestaurantMealCustomizationId("id"), index, name, type, minSelections, incompatibleCustomizations, options)

    // Decoding constructor: `seen` has one bit per decoded field; all fields but "type" are
    // required, and a missing "type" falls back to Unknown.
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        mealId: String?,
        id: String?,
        index: Int,
        name: String?,
        type: CustomizationType?,
        minSelections: Int,
        incompatibleCustomizations: List<String>?,
        options: List<Option>?
    ) : this(
        run { if (0xef != (seen and 0xef)) throwMissingFieldException(seen, 0xef, RestaurantMealCustomizationSerializer.descriptor); RestaurantMealId(mealId as String) },
        RestaurantMealCustomizationId(id as String),
        index,
        name as String,
        if ((seen and 0x10) == 0) CustomizationType.Unknown else type as CustomizationType,
        minSelections,
        incompatibleCustomizations as List<String>,
        options as List<Option>
    )

}
