package theme

import app.model.restaurants.Restaurant
import app.reservation.ReservationService
import app.resource.Loading
import app.resource.Success
import app.restaurant.catalog.CatalogRepository
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import run.letseat.app.android.ApiTest

@RunWith(RobolectricTestRunner::class)
class ThemeEntryTest : ApiTest() {
    /**
     * Builds the entry for r1, optionally seeded with a restaurant to show before anything loads.
     */
    private fun entry(initial: Restaurant? = null) = ThemeEntry("r1", initial, CatalogRepository(api()), ReservationService(api()))

    @Test fun initialDataThenFreshCopy() = runBlocking {
        val vm = entry(Restaurant.sample.copy(name = "Passed along"))
        // Before refresh the state is Loading but already carries the passed-in restaurant.
        assertTrue(vm.restaurant.value is Loading)
        assertEquals("Passed along", vm.restaurant.value!!.data!!.name)
        vm.refresh()
        assertEquals("Trattoria Roma", (vm.restaurant.value as Success).data!!.name)
    }

    @Test fun menuPagesByOffset() = runBlocking {
        val vm = entry()
        vm.loadMenu()
        assertEquals(listOf("Margherita Pizza", "Caesar Salad", "Tiramisu"), vm.menu.value!!.data!!.map { it.name })
        // A second load adds nothing, because r1's three dishes fit in one page; menuComplete then
        // turns true.
        vm.loadMenu()
        assertEquals(3, vm.menu.value!!.data!!.size)
        assertTrue(vm.menuComplete.value)
    }

    @Test fun availabilityOfTheChosenDay() = runBlocking {
        val vm = entry()
        vm.selectDate(Instant.parse("2030-06-07T16:00:00Z"))
        // Friday 2030-06-07: the first slot offered is 17:00.
        assertEquals("17:00", vm.availability.value!!.data!!.options.first().timeId)
        // Monday: closed
        vm.selectDate(Instant.parse("2030-06-03T16:00:00Z"))
        assertEquals(emptyList<Any>(), vm.availability.value!!.data!!.options)
    }
}
