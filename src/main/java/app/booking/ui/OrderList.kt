package app.booking.ui

import app.navigator.Navigator
import listing.ListEntry

/** After the location permission is granted: takes the device's location as the chosen one, then goes back. */
class OrderList(private val listEntry: ListEntry?, private val navigator: Navigator) {
    suspend operator fun invoke() {
        if (listEntry?.useCurrentLocation() != null) navigator.popBackStack()
    }
}
