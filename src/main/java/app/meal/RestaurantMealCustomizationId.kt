/*
 * Wraps a customization id string. RestaurantMealCustomizationIdSerializer encodes it as that bare
 * string, and toString renders it as Id(id=...).
 */
package app.meal

import app.employee.InlineValue
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable(with = RestaurantMealCustomizationIdSerializer::class)
@JvmInline
value class RestaurantMealCustomizationId(override val id: String) : InlineValue {
    override fun toString(): String = "Id(id=$id)"

    companion object
}
