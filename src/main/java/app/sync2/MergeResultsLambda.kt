package app.sync2

import app.sync2.state.AccountStore
import app.sync2.state.EmptyResource
import app.sync2.state.ErrorResource
import app.sync2.state.ItemEvent
import app.sync2.state.ListHolder
import app.sync2.state.LoadEmpty
import app.sync2.state.LoadFailure
import app.sync2.state.LoadingResource
import users.SelfUser
import app.mapping.ManagerCallback
import app.mapping.MappingWrapper
import app.employee.Reservation
import reservations.ReservationGuestWithOwner
import reservations.ReservationOrderId

internal class MergeResultsLambda(private val manager: ConfigViewModel) {
    @Suppress("AsyncToSync")
    suspend operator fun invoke(syncState: Map<ReservationOrderId, Boolean>, selectionState: ItemEvent, query: Reservation, settings: SelfUser?): AccountStore {
        // There is one slot per unit of party size; a size of zero or less yields no slots.
        val limit = query.partySize
        var slots: AccountStore = LoadEmpty
        // Without settings the result stays LoadEmpty.
        if (settings != null) {
            val isEmptyResource = selectionState is EmptyResource
            // An empty resource without data leaves the result empty
            if (!isEmptyResource || selectionState.data() != null) {
                if (isEmptyResource && selectionState.data() == null) {
                    slots = ListHolder<SyncSlot>((0 until limit).map { slot -> EmptySyncSlot(slot) }, true)
                } else if (selectionState is ErrorResource) {
                    slots = LoadFailure(message = null, cause = selectionState.error)
                } else if (selectionState is LoadingResource || isEmptyResource && selectionState.data() != null) {
                    @Suppress("UNCHECKED_CAST")
                    val guests = (selectionState.data() as List<ReservationGuestWithOwner>?).orEmpty()
                    val sorted = guests.sortedWith(MappingWrapper(MappingWrapper(ManagerCallback(manager, 2), 1), 2))
                    // Slots past the sorted guests become EmptySyncSlot, and guests past the limit
                    // are dropped: a limit of 4 with 2 guests gives two guest slots and two empty
                    // ones.
                    val items = (0 until limit).map { slot ->
                        val match = sorted.getOrNull(slot)
                        val result: SyncSlot = if (match == null) {
                            EmptySyncSlot(slot)
                        } else {
                            // A guest missing from syncState counts as not synced.
                            val synced = syncState[match.guest.id] ?: false
                            // Guests without an owner become ExistingGuestSync; guests with one
                            // become PendingGuestSync.
                            if (match.owner == null) ExistingGuestSync(match, synced) else PendingGuestSync(match, synced)
                        }
                        result
                    }
                    slots = ListHolder<SyncSlot>(items, false)
                }
            }
        }
        return slots
    }
}
