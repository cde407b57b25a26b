package app.party

/** A row of a reservation's party list: a guest, or the row that adds one. */
sealed interface GuestListEntry
