package app.order

import result.AccountStore
import result.Resource

class ReservationStateMapper(
    private val store: CompletionCallback,
    private val action: Int
) {
    // action 0 summarizes the order list, any other value merges it into the current resource
    suspend operator fun invoke(request: Any, source: Any): Any = when (action) {
        0 -> {
            val value = request as AccountStore<OrderSummary>
            when (val reservation =
                source as AccountStore<OrderList>
            ) {
                // maps order list to order summary
                is AccountStore.ListHolder -> {
                    val orderList = reservation.data
                    // Price is weighted by quantity: two items at 3 plus one at 5 give subtotal
                    // 11, quantity 3. An empty list gives 0 for both.
                    val subtotal = orderList.items.sumOf { (it.quantity * it.meal.price) }
                    val quantity = orderList.items.sumOf { it.quantity }
                    val summary = OrderSummary(
                        orderId = store.orderId,
                        subtotal = subtotal,
                        quantity = quantity,
                        data = orderList.items,
                    )
                    AccountStore.ListHolder(summary, false)
                }
                is AccountStore.LoadFailure -> {
                    val error = reservation.error
                    // The last known summary is kept next to the error.
                    AccountStore.LoadFailure(value.currentData(), error)
                }

                // With no list, a previous summary is reshown flagged true; otherwise it stays
                // empty.
                AccountStore.LoadEmpty -> value.currentData()
                    ?.let { AccountStore.ListHolder(it, true) } ?: AccountStore.LoadEmpty
            }
        }
        else -> {
            val value = request as Resource<OrderSummary>
            val reservation =
                source as AccountStore<OrderList>
            // Each summary passes through enqueueSync before being merged with the list.
            value.map(
                store::enqueueSync,
            ).let { store.applyOrderList(it, reservation) }
        }
    }
}
