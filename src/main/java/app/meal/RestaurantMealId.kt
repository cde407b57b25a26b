/*
 * Serializable inline wrapper for a meal's string id, implementing InlineValue.
 */
package app.meal

import app.employee.InlineValue
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class RestaurantMealId(override val id: String) : InlineValue
