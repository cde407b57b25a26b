/*
 * Uses MealsViewModel and OrderViewModel together on one order. OrderViewModel edits and submits a
 * single meal, then MealsViewModel.submit refreshes the order summary, which summaryWhere awaits.
 * Both view models share one CatalogRepository and one ReservationService built for auth-dave. The
 * steps run in order in one test because each edit changes the order the next step reads.
 */
package run.letseat.app.android

import app.meal.MealCustomizationType
import app.meal.RestaurantMeal
import app.meal.RestaurantMealWithCustomizations
import app.order.MealsViewModel
import app.order.OrderSummary
import app.order.OrderViewModel
import app.reservation.ReservationService
import app.resource.Failure
import app.resource.ListHolder
import app.resource.Success
import app.restaurant.catalog.CatalogRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The meals screen's view models on Dave's order ord-1 of res-1 at r1 (one Margherita Pizza, size Large). */
@RunWith(RobolectricTestRunner::class)
class MealsViewModelTest : ViewModelTest() {

    /**
     * Waits for a loaded ListHolder that is not refreshing and whose summary passes test. This
     * keeps a summary from before a submit from being returned.
     */
    private fun MealsViewModel.summaryWhere(test: (OrderSummary) -> Boolean) = runBlocking {
        summary.await { it is ListHolder && !it.isRefreshing && test(it.data as OrderSummary) }.dataOrNull() as OrderSummary
    }

    @Test fun addEditAndTheOptionRules() = runBlocking {
        val catalog = CatalogRepository(api("auth-dave"))
        val service = ReservationService(api("auth-dave"))
        val callback = MealsViewModel("ord-1", "res-1", "r1", catalog, service)
        // The seeded order holds one pizza, so the subtotal is 1400.
        assertEquals(1400, callback.summaryWhere { it.quantity == 1 }.subtotal)
        val menu = callback.menu.await { it is ListHolder }.dataOrNull() as List<*>
        val pizza = menu.first { (it as RestaurantMeal).name == "Margherita Pizza" } as RestaurantMeal

        val order = OrderViewModel("ord-1", "res-1", catalog, service)
        order.selectMeal(pizza, null)
        val loaded = order.state.await { it != null }!!
        // Destructuring takes the first two customizations, here the size and the toppings.
        val (size, toppings) = (loaded.meal.dataOrNull() as RestaurantMealWithCustomizations).customizations
        // Quantity is clamped: 20 becomes 16, and 0 on the next call becomes 1.
        order.onQuantityUpdate(20)
        assertEquals(16, order.state.value!!.quantity)
        order.onQuantityUpdate(0)
        assertEquals(1, order.state.value!!.quantity)

        // Size is required: without a choice nothing is sent.
        val refused = order.submitMealAddition() as Failure<*>
        assertEquals("Required information is missing or invalid", refused.throwable.message)

        // Single replaces the choice, multiple toggles each option.
        order.onOptionSelected(size, size.options[0])
        // For size, picking options[0] and then options[1] leaves only options[1]. For toppings,
        // options[0] is toggled on, options[1] is added, and options[0] is toggled off again,
        // leaving options[1].
        order.onOptionSelected(size, size.options[1])
        order.onOptionSelected(toppings, toppings.options[0])
        order.onOptionSelected(toppings, toppings.options[1])
        order.onOptionSelected(toppings, toppings.options[0])
        assertEquals(setOf(size.options[1].id), order.state.value!!.selections[size.id])
        assertEquals(setOf(toppings.options[1].id), order.state.value!!.selections[toppings.id])
        // Any other (counted) type keeps the choice as it is.
        order.onOptionSelected(size.copy(type = MealCustomizationType.Unknown), size.options[0])
        assertEquals(setOf(size.options[1].id), order.state.value!!.selections[size.id])

        order.onQuantityUpdate(2)
        // With a size chosen and quantity 2, the submission now succeeds.
        assertEquals(Success::class, order.submitMealAddition()!!::class)
        callback.submit()
        val added = callback.summaryWhere { it.data.size == 2 }
        // The seeded 1 plus the added 2 gives 3 pizzas, so the subtotal is 1400 × 3 = 4200.
        assertEquals(3, added.quantity)
        assertEquals(1400 * 3, added.subtotal)

        // The meal already in the order is updated in place, not added again.
        order.selectMeal(null, added.data.last())
        order.state.await { it?.existingMealId != null && it.quantity == 2 }
        order.onQuantityUpdate(1)
        order.submitMealAddition()
        callback.submit()
        // Two lines with a total quantity of 2 show that the line was changed to 1 rather than
        // added again.
        assertEquals(2, callback.summaryWhere { it.quantity == 2 }.data.size)
    }
}
