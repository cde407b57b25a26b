package app.common

import E8.LocationModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.guest.ui.LocationSheetContent
import app.resource.ListHolder
import app.resource.LoadFailure
import app.restaurant.catalog.SettingsResponse
import app.ui.components.ErrorContent

/** The location prompt: [onRetry] uses the current location, [onAdd] picks one by hand. */
@Composable
fun AddGuestPrompt(enabled: Boolean, onRetry: () -> Unit, onAdd: () -> Unit) {
    (LocationSheetContent(enabled, onRetry, onAdd, 1) as @Composable () -> Unit)()
}

/** The search results with their distances from [location]. */
@Composable
fun SearchResults(status: ListHolder, location: LocationModel, onSelect: (Any?) -> Unit) {
    app.ui2.ButtonBar.SearchList(status.data as SettingsResponse, location, onSelect)
}

/** A failed catalog or search, with its retry. */
@Composable
fun CatalogRetry(state: LoadFailure, onRetry: () -> Unit) {
    ErrorContent(state.error, onRetry)
}

@Composable
fun ProgressFlag() {
    CircularProgressIndicator()
}

/** The home body's centred container. */
object ButtonBar {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
    }
}
