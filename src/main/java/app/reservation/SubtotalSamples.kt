/*
 * Sample subtotal data with a single line item.
 */
package app.reservation

object SubtotalSamples {
    /**
     * One Unknown line item with amount 199.
     */
    val lineItems = listOf(SubtotalLineItem(LineItemType.Unknown, 199))
}
