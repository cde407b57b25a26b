package app.search

/** What the home screen shows: the catalog, a search, nothing yet (looking for the location), or the location prompt (Done). */
sealed class ViewState

object Empty : ViewState()

object Done : ViewState()

/** Set as HomeState.navigation when no location can be had. */
object FieldError
