/*
 * Drives ConfigViewModel over the live API for the seeded reservations and reads its slots from
 * currentGuestList. The slots helper waits for a ListHolder that is not refreshing and whose data
 * passes a caller's predicate, so each step waits for the list shape it expects instead of
 * sleeping. The tests invite a guest, select an existing member to remove them, and submit as a
 * non-owner. They also build the model against a host that cannot be reached, to see the failure
 * in both the slot list and the guest state.
 */
package run.letseat.app.android

import app.reservation.InviteReservationGuestRequest
import app.reservation.ReservationService
import users.UserId
import converters.ApiConverterFactory
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import network.HttpClientSetup
import app.reservation.edit.InviteMemberType
import app.resource.ListHolder
import app.resource.LoadFailure
import app.sync2.ConfigViewModel
import app.sync2.EmptySyncSlot
import app.sync2.ExistingGuestSync
import app.sync2.PendingGuestSync
import app.sync2.SyncRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The members screen's view model on reservation res-1 (Dave's, party of 4) of the seed data. */
@RunWith(RobolectricTestRunner::class)
class MembersViewModelTest : ViewModelTest() {

    /**
     * Signs in as u4 and builds the model from the reservation fetched through that same account,
     * so the model and its service share one token.
     */
    private fun members() = runBlocking {
        val service = ReservationService(api("auth-dave"))
        ConfigViewModel(service.getReservation("res-1").reservation, service, signedIn("auth-dave", "u4", "Dave Diaz", "dave"))
    }

    /**
     * Suspends until currentGuestList holds a settled ListHolder whose data passes count, then
     * returns that data. Passing a predicate lets a caller skip stale lists left over from before
     * a mutation.
     */
    private fun ConfigViewModel.slots(count: (List<*>) -> Boolean) = runBlocking {
        (currentGuestList.await { it is ListHolder && !it.isRefreshing && count(it.data as List<*>) } as ListHolder).data as List<*>
    }

    /**
     * Takes the member's customerName and falls back to the entry's displayName. It casts without
     * checking, so use it only on SyncRequest slots.
     */
    private val Any?.name get() = (this as SyncRequest).entry.let { it.member.customerName ?: it.displayName }

    @Test fun partySlotsInviteAndRemove() = runBlocking {
        val vm = members()
        // Requiring at least one SyncRequest skips any list published before the members have
        // loaded.
        val slots = vm.slots { it.any { slot -> slot is SyncRequest } }
        // The owner first, then accepted members and their guests, then pending invites, then the empty seats.
        assertEquals(listOf("Dave Diaz", "Frank", "Carol Chen"), slots.take(3).map { it.name })
        // There are four slots for the party of four: two existing members, one pending invite and
        // one empty seat.
        assertEquals(listOf(ExistingGuestSync::class, ExistingGuestSync::class, PendingGuestSync::class, EmptySyncSlot::class), slots.map { it!!::class })

        vm.inviteMember(InviteMemberType.Guest("Gina"))
        // The new guest fills the only empty seat, so the wait ends once no EmptySyncSlot remains;
        // the set comparison ignores order.
        val full = vm.slots { list -> list.none { it is EmptySyncSlot } }
        assertEquals(setOf("Dave Diaz", "Frank", "Carol Chen", "Gina"), full.map { it.name }.toSet())

        // Selecting an existing slot removes that member. In the new list the added guest comes
        // before the pending invite, and the freed seat goes last.
        vm.selectGuest(full.first { it.name == "Frank" })
        val left = vm.slots { list -> list.none { it is SyncRequest && it.name == "Frank" } }
        assertEquals(listOf("Dave Diaz", "Gina", "Carol Chen"), left.filterIsInstance<SyncRequest>().map { it.name })
        assertTrue(left.last() is EmptySyncSlot)
    }

    @Test fun submitRefusedForAMemberShowsFailure() = runBlocking {
        // Another account first invites u4 to res-2, so u4 can load that reservation and reach the
        // submit step without owning it.
        ReservationService(api("auth-bob")).inviteMember("res-2", InviteReservationGuestRequest(UserId("u4"), null))
        val service = ReservationService(api("auth-dave"))
        val vm = ConfigViewModel(service.getReservation("res-2").reservation, service, signedIn("auth-dave", "u4", "Dave Diaz", "dave"))
        // Only Bob (the owner) may submit his res-2: the refusal becomes the submission's failure, and no confirmation opens.
        vm.editOrder(null)
        // await returns the first value that matches, and checking that value again turns the wait
        // into the assertion.
        assertTrue(vm.submission.await { it is LoadFailure } is LoadFailure)
        assertEquals(null, vm.confirmation.value)
    }

    @Test fun unreachableBackendFails() = runBlocking {
        val reservation = ReservationService(api("auth-dave")).getReservation("res-1").reservation
        // The reservation comes from the working API, so only this second client points at a local
        // address the test expects to refuse connections.
        val unreachable = Ktorfit.Builder().baseUrl("http://127.0.0.1:9/api/").httpClient(HttpClient(CIO, HttpClientSetup(8)))
            .converterFactories(ApiConverterFactory(1)).build()
        val vm = ConfigViewModel(reservation, ReservationService(unreachable), signedIn("auth-dave", "u4", "Dave Diaz", "dave"))
        // The members request cannot connect (an IOException), so the slots show the failure instead of seats.
        assertTrue(vm.currentGuestList.await { it is LoadFailure } is LoadFailure)
        // Inviting while the members request has failed leaves guests in LoadFailure too.
        vm.inviteMember(InviteMemberType.Guest("Gina"))
        assertTrue(vm.guests.value is LoadFailure)
    }
}
