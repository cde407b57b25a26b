/*
 * Serializable line item; type falls back to Unknown when missing, while amount is required.
 */
package app.reservation

import kotlinx.serialization.Serializable

@Serializable
data class SubtotalLineItem(
    val type: LineItemType = LineItemType.Unknown,
    val amount: Int
)
