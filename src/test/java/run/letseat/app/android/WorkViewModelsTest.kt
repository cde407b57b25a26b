package run.letseat.app.android

import app.auth.ProfileEntry
import app.employee.EmployeeSummary
import app.employee.RestaurantEmployeeRepository
import app.employee.RestaurantEmployeeWithUser
import app.employee.UserListSource
import app.model.UserService
import app.model.restaurants.Restaurant
import app.resource.ListHolder
import employees.UserEmployeePair
import kotlinx.coroutines.runBlocking
import library.LibraryEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import restaurant.RestaurantState

/** The work screen's and the manage-employees screen's view models, as Alice (employee of r1). */
@RunWith(RobolectricTestRunner::class)
class WorkViewModelsTest : ViewModelTest() {

    @Test fun workplacesSummaryAndSwitch() = runBlocking {
        val auth = signedIn("auth-alice", "u1", "Alice Adams", "alice")
        val work = LibraryEntry(auth, ProfileEntry(UserListSource(api()), RestaurantEmployeeRepository(api()), auth))
        work.refresh()
        // The first ListHolder is the loaded state; its data is the list of workplaces.
        val workplaces = work.workplaces.await { it is ListHolder }.dataOrNull() as List<*>
        assertEquals(listOf("Trattoria Roma"), workplaces.map { (it as Restaurant).name })
        val summary = work.updates.await { it is ListHolder }.dataOrNull() as EmployeeSummary
        assertEquals(listOf("Dave's birthday"), summary.reservations.map { it.reservation.name })
        // The selected restaurant is r1, Alice's only workplace.
        assertEquals("r1", work.account.selectedRestaurant()!!.id.id)

        work.switchWorkplace(workplaces[0])
        // Switching to the same workplace reloads it; the next ListHolder that is not refreshing
        // holds a summary equal to the first.
        assertEquals(summary, work.updates.await { it is ListHolder && !it.isRefreshing }.dataOrNull())
    }

    @Test fun employeesFilterSearchAndInvite() = runBlocking {
        val employees = RestaurantState("r1", UserService(api()), RestaurantEmployeeRepository(api()))
        val all = employees.filteredEmployees.await { it is ListHolder }.dataOrNull() as List<*>
        assertEquals(listOf("Alice Adams", "Bob Brown", "Carol Chen"), all.map { (it as RestaurantEmployeeWithUser).user.name })
        employees.setFilter("b")
        // The filter is applied asynchronously, so this waits until only one employee is left.
        assertEquals(listOf("Bob Brown"), (employees.filteredEmployees.await { (it.dataOrNull() as List<*>).size == 1 }.dataOrNull() as List<*>)
            .map { (it as RestaurantEmployeeWithUser).user.name })

        employees.search("@d")
        // Searching "@d" finds only dave, who has no employee record yet.
        val found = employees.searchResults.await { it is ListHolder }.dataOrNull() as List<*>
        val dave = found.single() as UserEmployeePair
        assertEquals("dave", dave.user.username)
        assertNull(dave.employee)

        employees.invite(dave.user)
        employees.setFilter("")
        // After the invite, clearing the filter shows four employees, and the search result gains
        // u4's employee record.
        employees.filteredEmployees.await { (it.dataOrNull() as List<*>?)?.size == 4 }
        val paired = employees.searchResults.await { ((it.dataOrNull() as List<*>).single() as UserEmployeePair).employee != null }
        assertEquals("u4", ((paired.dataOrNull() as List<*>).single() as UserEmployeePair).employee!!.userId.value)
    }
}
