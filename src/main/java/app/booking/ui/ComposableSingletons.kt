package app.booking.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The location screen's "Search results" label (ComposableCache.searchResults). */
object SearchResults : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) { Text("Search results") }
}

/** The location search's empty result (ComposableCache.emptyState). */
object EmptyState : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) { Text("No locations found") }
}

/** The employee search bar's button label (ComposableCache.employeeList). */
object EmployeeList : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) { Text("Employees") }
}
