package app.sync2

import reservations.ReservationGuestWithOwner
import reservations.ReservationOrderId

/** One seat of the party on the members screen. */
sealed interface SyncSlot

/** A seat nobody holds yet. */
data class EmptySyncSlot(val index: Int) : SyncSlot

/** An order of the party (its owner's, a member's or an offline guest's), with its id for [ConfigViewModel.updateItemMap]. */
interface OrderItem {
    fun orderId(): String
}

/** A seat held by [entry]; [synced] is true while a change to it is being sent. */
sealed class SyncRequest(val entry: ReservationGuestWithOwner, val synced: Boolean) : SyncSlot, OrderItem {
    override fun orderId(): String = entry.member.id.id
}

/** A member who accepted the invite (or the owner), or an offline guest one of them added. */
class ExistingGuestSync(entry: ReservationGuestWithOwner, synced: Boolean) : SyncRequest(entry, synced)

/** A member whose invite is still pending. */
class PendingGuestSync(entry: ReservationGuestWithOwner, synced: Boolean) : SyncRequest(entry, synced)

/** The members screen's own state: a pull-to-refresh running, and the orders whose change is being sent. */
data class SyncState(val isRefreshing: Boolean = false, val syncingIds: Set<ReservationOrderId> = emptySet())
