package app.restaurant.catalog

/** The menu's section names, in the order the meals list shows them (the meals screen's section tabs). */
data class ReservationInvite(val sections: List<String>)
