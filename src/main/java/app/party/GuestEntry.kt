package app.party

import reservations.ReservationGuestWithOwner
import reservations.ReservationOrder

/** A guest of the party; its stable key is its [profile]'s (its order's) id. */
open class GuestEntry(val guest: ReservationGuestWithOwner) : GuestListEntry

val ReservationGuestWithOwner.profile: ReservationOrder get() = member
