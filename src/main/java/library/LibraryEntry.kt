package library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.auth.ProfileEntry
import app.common.AppUtils.Companion.stateInViewModel
import app.common.AppUtils.Companion.toAsync
import app.log.AppLog
import app.model.restaurants.Restaurant
import app.resource.Async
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

    fun switchWorkplace(workplace: Any?) {
        viewModelScope.launch { account.select(workplace as Restaurant) }
    }
}
