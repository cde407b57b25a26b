package app.party

import reservations.ReservationGuestWithOwner

/** A guest added by a member of the party (an offline guest): [ownerId] is that member's user id. */
class OwnedGuestEntry(guest: ReservationGuestWithOwner, val ownerId: String) : GuestEntry(guest)
