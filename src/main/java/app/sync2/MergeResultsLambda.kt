/*
 * Builds the guest slot list for a reservation from a guest resource and per-member sync flags.
 * The result is LoadEmpty when there is no user or no data, or LoadFailure carrying the resource's
 * error. Otherwise it is a ListHolder of exactly partySize slots. Data from a LoadingResource, or
 * from an EmptyResource that already holds data, is sorted and laid into those slots.
 */
package app.sync2

import app.resource.Async as AccountStore
import app.resource.Failure as ErrorResource
import app.resource.ListHolder
import app.resource.Loading as EmptyResource
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.resource.Resource
import app.resource.Success as LoadingResource
import users.SelfUser
import app.employee.Reservation
import reservations.ReservationGuestWithOwner
import reservations.ReservationOrderId

internal class MergeResultsLambda(private val manager: ConfigViewModel) {
    @Suppress("AsyncToSync")
    suspend operator fun invoke(syncState: Map<ReservationOrderId, Boolean>, guestsResource: Resource<*>, reservation: Reservation, user: SelfUser?): AccountStore {
        val limit = reservation.partySize
        var slots: AccountStore = LoadEmpty
        // Without a user the result stays LoadEmpty.
        if (user != null) {
            val isEmptyResource = guestsResource is EmptyResource
            // An empty resource without data leaves the result empty
            if (!isEmptyResource || guestsResource.data() != null) {
                if (isEmptyResource && guestsResource.data() == null) {
                    slots = ListHolder((0 until limit).map { slot -> EmptySyncSlot(slot) }, true)
                } else if (guestsResource is ErrorResource) {
                    slots = LoadFailure(null, guestsResource.error)
                } else if (guestsResource is LoadingResource || isEmptyResource && guestsResource.data() != null) {
                    @Suppress("UNCHECKED_CAST")
                    val guests = (guestsResource.data() as List<ReservationGuestWithOwner>?).orEmpty()
                    // Each key sorts false before true. The reservation owner's own entry without
                    // a customerName comes first, then accepted guests, then guests by
                    // displayName.
                    val sorted = guests.sortedWith(compareBy({ it.member.userId != reservation.userId || it.member.customerName != null }, { it.parentMember.accepted == null }, { it.displayName }))
                    // Slot i takes the i-th sorted guest. With partySize 3 and two guests, slot 2
                    // becomes EmptySyncSlot(2), and any guests beyond partySize are dropped.
                    val items = (0 until limit).map { slot ->
                        val match = sorted.getOrNull(slot)
                        val result: SyncSlot = if (match == null) {
                            EmptySyncSlot(slot)
                        } else {
                            // A guest missing from syncState counts as not synced.
                            val synced = syncState[match.member.id] ?: false
                            if (match.parentMember.accepted != null) ExistingGuestSync(match, synced) else PendingGuestSync(match, synced)
                        }
                        result
                    }
                    slots = ListHolder(items, false)
                }
            }
        }
        return slots
    }
}
