/*
 * ReservationId wraps a reservation's string id as an inline value implementing InlineValue.
 */
package app.employee

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class ReservationId(public override val id: String) : InlineValue
