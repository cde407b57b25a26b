package app.reservation.edit

import users.User

/** Who the add-guest form adds to the party. */
sealed interface InviteMemberType {
    /** A user found by their @username; they get an invite. */
    data class Member(val user: User) : InviteMemberType

    /** A guest without an account, added under the inviting member's name. */
    data class Guest(val name: String) : InviteMemberType
}
