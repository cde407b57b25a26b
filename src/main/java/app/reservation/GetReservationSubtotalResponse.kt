/*
 * Models a subtotal response whose total and item count are recomputed from members on each
 * access. For example, members with totals 500 and 300 give a total of 800, and an empty member
 * list gives 0.
 */
package app.reservation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetReservationSubtotalResponseSerializer::class)
data class GetReservationSubtotalResponse(
    override val subtotal: Int = 199,
    val lineItems: List<SubtotalLineItem>,
    val members: List<ReservationGuestSubtotalSummary>,
) : ReservationGuestSubtotalInfo {
  // Sum of the members' totals.
  override val total: Int
    get() = members.sumOf { it.total }

  // Meals ordered by all members.
  override val itemCount: Int
    get() = members.sumOf { member -> member.orders.sumOf { it.itemCount } }

  companion object {
    /**
     * Slot 0 stays null because the Int subtotal needs no cached serializer. Slots 1 and 2 hold
     * the list serializers that GetReservationSubtotalResponseSerializer reads.
     */
    val serializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(3).apply {
      GetReservationSubtotalResponse.Companion.let {
        this[1] = ListSerializer(SubtotalLineItem.serializer())
        this[2] = ListSerializer(ReservationGuestSubtotalSummary.serializer())
      }
    }
    
    val sample =
        GetReservationSubtotalResponse(lineItems = SubtotalSamples.lineItems, members = listOf(ReservationGuestSubtotalSummary.DEFAULT))
  }
}
