package guestgroups

import reservations.ReservationGuestWithOwner
import reservations.ReservationOrder

/** The party split into groups, each group a member with the guests they added. */
data class GuestGroups(val groups: List<Group>) {
    data class Group(val members: List<Member>)

    data class Member(val guest: ReservationOrder, val entry: ReservationGuestWithOwner)
}
