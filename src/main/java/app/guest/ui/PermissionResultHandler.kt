/*
 * Result callback with two modes.
 */
package app.guest.ui

import androidx.lifecycle.viewModelScope
import app.search.HomeState
import app.search.RefreshLambda
import kotlinx.coroutines.launch

internal class PermissionResultHandler(private val viewModel: HomeState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val permissions = value as Map<String, Boolean>;
                // Only a true value for ACCESS_COARSE_LOCATION launches RefreshLambda in
                // viewModelScope; a missing key counts as false. A value other than a map fails
                // the cast.
                if (permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)) viewModel.viewModelScope.launch(block = viewModel.RefreshLambda());
            }
            else -> {
                // Any kind other than 0 stores the string into viewModel.query.
                val query = value as String;
                viewModel.query.value = query;
            }
        }
    }
}
