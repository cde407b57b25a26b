/*
 * Calls each client service against the test server's seed data, one test per service. It checks
 * parsed fields, writes that later reads must reflect, and the status refused expects for
 * disallowed calls. api() with no argument acts as Alice, as fetchSelfUser shows, a string selects
 * another subject, and null sends no credentials.
 */
package run.letseat.app.android

import app.employee.InviteEmployeeRequest
import app.employee.ReservationState
import app.employee.RestaurantEmployeeRepository
import app.employee.UserListSource
import app.meal.CustomizationType
import app.meal.RestaurantMealCustomizationId
import app.meal.RestaurantMealId
import app.meal.RestaurantMealOptionId
import app.model.SubmitReferralRequest
import app.model.UserService
import app.reservation.AddReservationMealRequest
import app.reservation.CreateDraftReservationRequest
import app.reservation.Customization
import app.reservation.CustomizationOption
import app.reservation.GetReservationMealSelectionsFilter
import app.reservation.InviteReservationGuestRequest
import app.reservation.ListReservationsFilterType
import app.reservation.ListReservationsInviteStatus
import app.reservation.ReservationMealRequest
import app.reservation.ReservationService
import app.reservation.UpdateReservationStateRequest
import app.restaurant.catalog.AvailabilityQuery
import app.restaurant.catalog.CatalogRepository
import app.restaurant.catalog.MealType
import app.restaurant.catalog.NewsEntry
import app.restaurant.catalog.PostRequest
import app.restaurant.catalog.Preferences
import app.restaurant.catalog.RestaurantRepository
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import users.UserId

/**
 * Each service's calls against the backend stand-in and its seed data, as the app's client sends them. Robolectric
 * because android.jar is on the test class path, so Ktor's logger takes the Android path.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServicesTest : ApiTest() {

    /**
     * fetchCatalog with an empty query and no filters returns the home page, with cuisines sorted
     * by name and the seeded "Top rated" section.
     */
    @Test fun catalogRepository() = runBlocking {
        val catalog = CatalogRepository(api())
        val home = catalog.fetchCatalog("", null, null)
        assertEquals(listOf("American", "Chinese", "Italian"), home.cuisineDetails!!.cuisines.map { it.name })
        assertEquals(listOf("Trattoria Roma", "Golden Dragon", "Windy City Grill"), home.sections.first { it.title == "Top rated" }.restaurants.map { it.name })
        val roma = catalog.fetchCuisines("r1")
        assertEquals(40.726, roma.coordinates!!.lat, 1e-9)
        // Hours are keyed by strings, and r1's entry "1" is marked closed.
        assertTrue(roma.hours!!.getValue("1").closed)
        val pizza = catalog.fetchRestaurantInfo("r1", "m1")
        assertEquals(MealType.Entree, pizza.type)
        assertEquals(CustomizationType.Single, pizza.customizations[0].type)
        // The second option of the first customization carries an upcharge of 400.
        assertEquals(400, pizza.customizations[0].options[1].upcharge)
        assertEquals(listOf("Caesar Salad", "Tiramisu"), catalog.fetchPage("r1", 1).map { it.name })
        // Friday 2030-06-07 in New York: 17:00 to 23:00 in 30-minute slots
        val friday = catalog.fetchSection("r1", Instant.parse("2030-06-07T16:00:00Z"))
        // The query instant 16:00Z is noon in New York (UTC−4 in June), so it falls on Friday. Six
        // hours at two slots per hour gives 12 options, the first being 17:00.
        assertEquals(12, friday.options.size)
        assertEquals("17:00", friday.options[0].timeId)
        val found = catalog.fetchSettings("pizza", null)
        assertEquals(listOf("Trattoria Roma"), found.restaurants.map { it.name })
        assertEquals(listOf("Margherita Pizza"), found.meals.map { it.name })
        // r9 is not in the seed data, so the lookup must be refused with 404.
        refused(404) { catalog.fetchCuisines("r9") }
    }

    @Test fun restaurantRepositoryAuth() = runBlocking {
        val auth = RestaurantRepository(api())
        val alice = auth.fetchSelfUser()
        assertEquals("Alice Adams", alice.name)
        assertEquals("ALICE1", alice.referralCode)
        // An ID token for a new subject signs up: the status is "new", the username is erin and no
        // name is set yet.
        val signUp = auth.fetchAvailability(AvailabilityQuery(idToken("auth-erin", "erin@example.com")))
        assertEquals("new", signUp.status)
        assertEquals("erin", signUp.user.username)
        assertNull(signUp.user.name)
        // Fresh preferences hold the user's name, two empty lists and a null last field.
        assertEquals(Preferences("Alice Adams", emptyList(), emptyList(), null), auth.fetchSession())
        val chosen = Preferences("Alice A.", listOf("peanuts"), listOf("Italian"), "friend")
        // Saving returns the saved preferences. The next fetchSession and the user's own name both
        // reflect the change.
        assertEquals(chosen, auth.fetchAvailabilityFor(chosen))
        assertEquals(chosen, auth.fetchSession())
        assertEquals("Alice A.", auth.fetchSelfUser().name)
        auth.awaitUnit()
        // After awaitUnit, the same client is refused with 401.
        refused(401) { auth.fetchSelfUser() }
        // A client with no credentials is refused even for the session read.
        refused(401) { RestaurantRepository(api(null)).fetchSession() }
    }

    @Test fun userService() = runBlocking {
        val users = UserService(api())
        // Geocoding a "lat,lng" string returns two resolutions, both New York.
        assertEquals(listOf("New York", "New York"), users.geocode("40.7128,-74.0060").resolutions.map { it.value })
        val bob = users.searchUsers("b", null)
        assertEquals(listOf("bob"), bob.users.map { it.username })
        assertNull(bob.after)
        users.submitReferral(SubmitReferralRequest("BOB2"))
        // After BOB2 is applied, a second referral is refused with 409.
        refused(409) { users.submitReferral(SubmitReferralRequest("CAROL3")) }
    }

    @Test fun userListSource() = runBlocking {
        assertEquals(listOf("Trattoria Roma"), UserListSource(api()).fetchUsers().map { it.name })
        // dave has no entries, which comes back as an empty list rather than an error.
        assertEquals(emptyList<Any>(), UserListSource(api("auth-dave")).fetchUsers())
        refused(401) { UserListSource(api(null)).fetchUsers() }
    }

    @Test fun restaurantEmployeeRepository() = runBlocking {
        val staff = RestaurantEmployeeRepository(api())
        val employees = staff.fetchEmployeesWithUser("r1")
        // Employees come back in seed order with their users. The first is clocked in and the
        // third has no join date.
        assertEquals(listOf("Alice Adams", "Bob Brown", "Carol Chen"), employees.map { it.user.name })
        assertTrue(employees[0].clockedIn)
        assertNull(employees[2].joinDate)
        val dave = staff.inviteEmployee("r1", InviteEmployeeRequest("u4"))
        // Inviting u4 returns a record for that user with no join date yet.
        assertEquals("u4", dave.userId.value)
        assertNull(dave.joinDate)
        val summary = staff.fetchEmployeeSummary("r1", "u1")
        // u1's summary has no notifications and one submitted reservation at table t2.
        assertEquals(0, summary.totalNotifications)
        assertEquals("t2", summary.reservations.single().table.id)
        assertEquals(ReservationState.Submitted, summary.reservations.single().reservation.state)
        // dave may not list r2's staff, so the call is refused with 403.
        refused(403) { RestaurantEmployeeRepository(api("auth-dave")).fetchEmployeesWithUser("r2") }
    }

    /**
     * The first half reads the seeded res-1; the second half takes a fresh draft from creation to
     * submission.
     */
    @Test fun reservationService() = runBlocking {
        val dave = ReservationService(api("auth-dave"))
        val mine = dave.listReservations(0, null, null).single()
        assertEquals("Dave's birthday", mine.reservation.name)
        assertEquals(ReservationState.Submitted, mine.reservation.state)
        assertEquals("ord-1", mine.orderId!!.id)
        assertEquals("Trattoria Roma", mine.restaurant.name)
        assertEquals(emptyList<Any>(), dave.listReservations(0, ListReservationsFilterType.Draft, null))
        // carol sees res-1 when filtering submitted reservations with a pending invite.
        assertEquals("res-1", ReservationService(api("auth-carol")).listReservations(0, ListReservationsFilterType.Submitted, ListReservationsInviteStatus.Pending).single().reservation.id.id)
        // Dave Diaz appears twice in res-1's member list, next to Carol Chen.
        assertEquals(listOf("Dave Diaz", "Carol Chen", "Dave Diaz"), dave.listMembers("res-1").map { it.parentUser!!.name })
        val subtotal = dave.getSubtotal("res-1")
        // res-1's subtotal is 3600, and u4's member entry carries a service fee of 360.
        assertEquals(3600, subtotal.subtotal)
        assertEquals(360, subtotal.members.first { it.userId.value == "u4" }.serviceFee)
        // The Mine filter returns only dave's orders, ord-1 and ord-3.
        assertEquals(listOf("ord-1", "ord-3"), dave.listOrders("res-1", GetReservationMealSelectionsFilter.Mine).map { it.orderId.id })
        dave.removeMember("res-1", "u4", "Frank")
        // Removing u4's member named Frank leaves 2 of the 3 members.
        assertEquals(2, dave.listMembers("res-1").size)

        val draft = dave.createDraftReservation("r1", CreateDraftReservationRequest())
        val id = draft.reservation.id.id
        assertEquals(ReservationState.Draft, draft.reservation.state)
        // One tiramisu is added, then replaced in place by two large pizzas through updateMeal,
        // then deleted. This leaves the draft's single order with no meals.
        val tiramisu = ReservationMealRequest(RestaurantMealId("m3"), 1, null, false, MealType.Dessert, emptyList())
        val added = dave.addMeal(id, draft.orderId, AddReservationMealRequest(tiramisu))
        assertEquals("Tiramisu", added.meal.name)
        val pizza = ReservationMealRequest(RestaurantMealId("m1"), 2, null, false, MealType.Entree, listOf(
            Customization(RestaurantMealCustomizationId("m1-size"), listOf(CustomizationOption(RestaurantMealOptionId("m1-size-large"))))))
        val edited = dave.updateMeal(id, draft.orderId, added.id.id, AddReservationMealRequest(pizza))
        assertEquals("Large", edited.customizations.single().options.single().name)
        dave.deleteMeal(id, draft.orderId, edited.id.id)
        assertEquals(emptyList<Any>(), dave.listOrders(id, GetReservationMealSelectionsFilter.All).single().meals)
        // Inviting u2 returns a member whose parent user is Bob Brown.
        assertEquals("Bob Brown", dave.inviteMember(id, InviteReservationGuestRequest(UserId("u2"), null)).parentUser!!.name)
        // Updating the draft with party size 4 and a new name returns the renamed reservation.
        assertEquals("Team dinner", dave.updateReservation(id, draft.reservation.copy(partySize = 4, name = "Team dinner")).name)
        // Submitting assigns table t2, and reading the reservation back confirms the Submitted
        // state.
        val submitted = dave.updateReservationState("r1", id, UpdateReservationStateRequest(ReservationState.Submitted))
        assertEquals(ReservationState.Submitted, submitted.state)
        assertEquals("t2", submitted.assignedTableId)
        assertEquals(ReservationState.Submitted, dave.getReservation(id).reservation.state)
        // Creating a draft at r3 is refused with 409, and the unknown id res-9 with 404.
        refused(409) { dave.createDraftReservation("r3", CreateDraftReservationRequest()) }
        refused(404) { dave.getReservation("res-9") }
    }

    @Test fun newsEntrySuggest() = runBlocking {
        // suggest returns nothing to check, so the test requires only that it is not refused. A
        // client without credentials gets 401.
        NewsEntry(api()).suggest(PostRequest(listOf("place-1", "place-2")))
        refused(401) { NewsEntry(api(null)).suggest(PostRequest(listOf("place-1"))) }
    }
}
