/*
 * Wraps an option id string. RestaurantMealOptionIdSerializer writes it as that bare string, and
 * toString shows Id(id=...).
 */
package app.meal

import app.employee.InlineValue
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable(with = RestaurantMealOptionIdSerializer::class)
@JvmInline
value class RestaurantMealOptionId(override val id: String) : InlineValue {
    override fun toString(): String = "Id(id=$id)"

    companion object
}
