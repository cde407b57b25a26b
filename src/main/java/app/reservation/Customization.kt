/*
 * Pairs a customization id with its chosen options; CustomizationSerializer takes the options list
 * serializer from index 1 of childSerializers, while index 0 stays null.
 */
package app.reservation

import app.meal.RestaurantMealCustomizationId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CustomizationSerializer::class)
data class Customization(
    val id: RestaurantMealCustomizationId,
    val options: List<CustomizationOption>
) {
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(CustomizationOptionSerializer)
        )
    }
}
