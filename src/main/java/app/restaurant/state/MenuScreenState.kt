package app.restaurant.state

import app.resource.Resource

/** The menu list's state: the meal being opened, while it loads, disables the rows. */
data class MenuScreenState(val actionState: Resource<*>?)
