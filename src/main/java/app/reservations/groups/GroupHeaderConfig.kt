package app.reservations.groups

/** How a reservation group's header shows: with or without the reservation count. */
data class GroupHeaderConfig(val showCount: Boolean = true)
