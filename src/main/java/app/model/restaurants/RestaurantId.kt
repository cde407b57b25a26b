/*
 * Wraps a string restaurant id in a value class serialized by RestaurantIdSerializer.
 */
package app.model.restaurants

import app.employee.InlineValue
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = RestaurantIdSerializer::class)
value class RestaurantId(override val id: String) : InlineValue
