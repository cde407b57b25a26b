/*
 * Tests MapUseCase's submit path on a fresh draft reservation for dave. Without a chosen time
 * nothing is sent. With a full form, the saved reservation carries every chosen field.
 */
package app.sync2

import app.employee.MealType
import app.reservation.CreateDraftReservationRequest
import app.reservation.ReservationService
import app.resource.Success
import app.restaurant.catalog.CatalogRepository
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import run.letseat.app.android.ApiTest

@RunWith(RobolectricTestRunner::class)
class MapUseCaseTest : ApiTest() {
    /**
     * Each call creates a new draft at restaurant r1, so each use case starts from its own
     * reservation.
     */
    private fun draft() = runBlocking { ReservationService(api("auth-dave")).createDraftReservation("r1", CreateDraftReservationRequest()).reservation }

    private fun useCase() = MapUseCase("r1", draft(), CatalogRepository(api("auth-dave")), ReservationService(api("auth-dave")))

    @Test fun saveWithoutTimeIsRefused() = runBlocking {
        val vm = useCase()
        // Submitting without a time returns null and records no submission.
        assertNull(vm.onSubmit())
        assertNull(vm.submission.value)
        // Reading the reservation back shows its time still unset, so nothing reached the server.
        assertNull(ReservationService(api("auth-dave")).getReservation(vm.reservation.id.id).reservation.time)
    }

    @Test fun saveSendsTheChosenForm() = runBlocking {
        val vm = useCase()
        // The date is set first because availability is read next, and the first available slot
        // supplies selectedTime.
        vm.onUpdate(vm.state.value.copy(date = Instant.parse("2030-06-07T16:00:00Z")))
        val slot = vm.availability.value!!.data!!.options.first { it.available }
        vm.onUpdate(vm.state.value.copy(selectedTime = slot.date, quantity = 4, persons = true, mealType = MealType.Bar))
        // The submit result must be a Success whose data has a party size of 4.
        assertEquals(4, (vm.onSubmit() as Success).data!!.partySize)
        val saved = ReservationService(api("auth-dave")).getReservation(vm.reservation.id.id).reservation
        // The saved record maps persons to accelerated and mealType to preferredTableLocation.
        // Comparing them as one list shows every mismatch in a single failure.
        assertEquals(listOf<Any?>(slot.date, 4, true, MealType.Bar), listOf(saved.time, saved.partySize, saved.accelerated, saved.preferredTableLocation))
    }
}
