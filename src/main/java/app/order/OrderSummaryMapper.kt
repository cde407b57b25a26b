/*
 * Turns a loaded order list into an OrderSummary resource, or feeds an existing summary back into
 * the meals view model. Both branches cast their untyped arguments, so callers must pass the
 * matching resource types or the cast throws.
 */
package app.order

import app.reservation.ReservationOrderMealSelections as OrderList
import app.resource.Async as AccountStore
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.resource.Resource

class OrderSummaryMapper(
    private val store: MealsViewModel,
    private val action: Int
) {
    // action 0 summarizes the order list, any other value merges it into the current resource
    suspend operator fun invoke(request: Any, source: Any): Any = when (action) {
        0 -> {
            val value = request as AccountStore
            when (val orders =
                source as AccountStore
            ) {
                // maps order list to order summary
                is ListHolder -> {
                    val orderList = orders.data as OrderList
                    // Each meal adds quantity times price: 2 meals at 5 and 1 at 3 give subtotal
                    // 13.
                    val subtotal = orderList.meals.sumOf { (it.quantity * it.meal.price) }
                    // That same list gives quantity 3.
                    val quantity = orderList.meals.sumOf { it.quantity }
                    val summary = OrderSummary(
                        orderId = store.orderId,
                        subtotal = subtotal,
                        quantity = quantity,
                        data = orderList.meals,
                    )
                    ListHolder(summary, false)
                }
                is LoadFailure -> {
                    val error = orders.error
                    // A failed load keeps the previously held summary from request alongside the
                    // new error.
                    LoadFailure(value.currentData(), error)
                }

                // An empty result falls back to the previous summary flagged true, or stays
                // LoadEmpty if none exists.
                LoadEmpty -> value.currentData()
                    ?.let { ListHolder(it, true) } ?: LoadEmpty
            }
        }
        else -> {
            val value = request as Resource<OrderSummary>
            val orders =
                source as AccountStore
            // Each summary passes through enqueueSync before applyOrderList merges it with the
            // orders.
            value.map(
                store::enqueueSync,
            ).let { store.applyOrderList(it, orders) }
        }
    }
}
