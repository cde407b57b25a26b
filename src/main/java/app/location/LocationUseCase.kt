package app.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.common.AppUtils
import app.common.AppUtils.Companion.stateInViewModel
import app.common.AppUtils.Companion.toAsync
import app.model.ContentEntry
import app.resource.Async
import app.resource.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import users.User

/** The add-guest form's user search: the users whose name or username matches the typed text. */
class LocationUseCase internal constructor(
    private val users: ContentEntry,
    private val auth: AuthRepository,
) : ViewModel() {
    private val found = MutableStateFlow<Resource<List<User>>?>(null)
    val results: StateFlow<Async> = found.map { it.toAsync() }.stateInViewModel()

    /** Searches for [query] ("@username" or a name); the signed-in user is never among the results. */
    fun search(query: String) {
        viewModelScope.launch {
            AppUtils.updateAndAwait(found) {
                users.searchUsers(query, null).users.filter { it.id != auth.userFlow.value?.id }
            }
        }
    }

    fun clear() {
        found.value = null
    }
}
