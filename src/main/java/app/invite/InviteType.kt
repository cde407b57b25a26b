package app.invite

/** What the add-guest sheet adds: a user by invite, or an offline guest. */
enum class InviteType {
    Invite,
    Guest,
}
