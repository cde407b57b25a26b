/*
 * Turns ProfileEntry's flows into screen state. workplaces and updates are mapped to Async and
 * kept in the view model scope, while the selected workplace passes through unchanged.
 * switchWorkplace() publishes Loading and then the Resource that runResourceRequest returns for
 * the selection. finishSwitch() sets that result back to null before navigating up.
 */
package library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.auth.ProfileEntry
import app.common.AppUtils.Companion.stateInViewModel
import app.common.AppUtils.Companion.toAsync
import app.log.AppLog
import app.model.restaurants.Restaurant
import app.common.AppUtils
import app.resource.Async
import app.resource.Loading
import app.resource.Resource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The work screen's view model: the signed-in employee's workplaces, the selected one and its
 * reservation updates.
 */
class LibraryEntry(
    private val auth: AuthRepository,
    val account: ProfileEntry,
) : ViewModel() {
    val workplaces: StateFlow<Async> = account.workplaces.map { it.toAsync() }.stateInViewModel()
    val currentWorkplace: StateFlow<Restaurant?> = account.selected
    val updates: StateFlow<Async> = account.summary.map { it.toAsync() }.stateInViewModel()

    init {
        AppLog.log(message = { "WorkViewModel started." })
    }

    fun refresh() {
        viewModelScope.launch { account.refresh() }
    }

    private val switching = MutableStateFlow<Resource<Unit>?>(null)

    /** The running or last switch of workplace: loading, done, or failed. */
    val switchResult: StateFlow<Async?> = switching.map { it?.toAsync() }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun switchWorkplace(workplace: Any?) {
        viewModelScope.launch {
            // Loading is set first and then replaced by runResourceRequest's result, so
            // switchResult moves from null to Loading to that result.
            switching.value = Loading(null)
            // workplace must be a Restaurant; any other value throws ClassCastException inside the
            // coroutine.
            switching.value = AppUtils.runResourceRequest { account.select(workplace as Restaurant) }
        }
    }

    /**
     * Does the same as refresh: launches account.refresh() in the view model scope.
     */
    fun launchWorkspaceReload() = refresh()

    /** Leaves the workplaces screen once a workplace is chosen. */
    fun finishSwitch(router: DestinationsNavigator) {
        switching.value = null
        router.navigateUp()
    }
}
