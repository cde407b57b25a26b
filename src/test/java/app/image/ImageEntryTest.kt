/*
 * Checks ImageEntry's reservation list against the test API. Changing filters must change what is
 * loaded, and paging with loadMore must stop at the end of the data.
 */
package app.image

import app.auth.AuthRepository
import app.restaurant.catalog.RestaurantRepository
import places.ErrorReporter
import app.reservation.ListReservationsFilterType
import app.reservation.ListReservationsInviteStatus
import app.reservation.ReservationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import run.letseat.app.android.ApiTest

@RunWith(RobolectricTestRunner::class)
class ImageEntryTest : ApiTest() {
    /**
     * Builds ImageEntry with a ReservationService and an AuthRepository, both on the api client
     * for the given subject.
     */
    private fun entry(sub: String) = ImageEntry(ReservationService(api(sub)), AuthRepository(RestaurantRepository(api(sub)), ErrorReporter()))

    @Test fun filtersChangeTheRequest() = runBlocking {
        val carol = entry("auth-carol")
        carol.setFilter(ListReservationsFilterType.Submitted, ListReservationsInviteStatus.Pending)
        // As carol, submitted reservations with a pending invite come back as just res-1.
        assertEquals(listOf("res-1"), carol.reservations.value!!.data!!.map { it.reservation.id.id })
        carol.setFilter(null, ListReservationsInviteStatus.Accepted)
        // Switching to accepted invites with no type filter must yield an empty list, proving the
        // filter reached the request.
        assertEquals(emptyList<Any>(), carol.reservations.value!!.data)
    }

    @Test fun pagesByOffset() = runBlocking {
        val dave = entry("auth-dave")
        dave.refresh()
        dave.loadMore()
        // dave has one reservation, so after refresh and loadMore the list still holds only res-1,
        // nothing is appended twice, and endReached turns true.
        assertEquals(listOf("res-1"), dave.reservations.value!!.data!!.map { it.reservation.id.id })
        assertTrue(dave.endReached.value)
    }
}
