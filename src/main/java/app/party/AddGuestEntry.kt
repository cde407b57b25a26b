package app.party

/** The party list's "add guest" row. */
data class AddGuestEntry(val id: String) : GuestListEntry
