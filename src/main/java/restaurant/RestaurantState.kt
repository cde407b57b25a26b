package restaurant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.AppUtils.Companion.stateInViewModel
import app.common.AppUtils.Companion.toAsync
import app.employee.AccountEntry
import app.employee.InviteEmployeeRequest
import app.employee.RestaurantEmployee
import app.employee.RestaurantEmployeeWithUser
import app.model.ContentEntry
import app.model.SearchUsersResult
import app.resource.Async
import app.resource.Loading
import app.resource.Resource
import employees.UserEmployeePair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import users.User

/**
 * The manage-employees screen's view model for restaurant [restaurantId]: its employees (filtered by
 * the typed name), the user search and the invite.
 */
class RestaurantState internal constructor(
    val restaurantId: String,
    private val users: ContentEntry,
    private val repository: AccountEntry,
) : ViewModel() {
    val employees = MutableStateFlow<Resource<List<RestaurantEmployeeWithUser>>>(Loading(null))
    val filter = MutableStateFlow("")

    /** The employees whose name starts with the filter text, ignoring case. */
    val filteredEmployees: StateFlow<Async> = combine(employees, filter) { list, text ->
        list.map { it.filter { employee -> employee.user.name.startsWith(text, ignoreCase = true) } }.toAsync()
    }.stateInViewModel()

    private val found = MutableStateFlow<Resource<List<User>>?>(null)
    private var after: String? = null
    private var lastQuery = ""

    /** The users found, each paired with their employee entry if they already work here. */
    val searchResults: StateFlow<Async> = combine(found, employees) { result, list ->
        result?.map { users -> users.map { user -> UserEmployeePair(user, list.data?.find { it.userId == user.id }) } }.toAsync()
    }.stateInViewModel()

    private val invitation = MutableStateFlow<Resource<RestaurantEmployee>?>(null)
    val invite: StateFlow<Async> = invitation.map { it.toAsync() }.stateInViewModel()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch { AppUtils.reloadAndAwait(employees) { repository.fetchEmployeesWithUser(restaurantId) } }
    }

    fun setFilter(text: String) {
        filter.value = text
    }

    /** Searches users for [query] (an "@" in front is allowed); a new query starts from the first page. */
    fun search(query: String) {
        lastQuery = query
        after = null
        viewModelScope.launch {
            AppUtils.updateAndAwait(found) { page(query, null) }
        }
    }

    /** Appends the next page of the last search, if there is one. */
    fun loadMore() {
        val cursor = after ?: return
        viewModelScope.launch {
            val shown = found.value?.data.orEmpty()
            AppUtils.loadAndAwait(found as MutableStateFlow<Resource<List<User>>>, shown) { shown + page(lastQuery, cursor) }
        }
    }

    private suspend fun page(query: String, cursor: String?): List<User> {
        val result: SearchUsersResult = users.searchUsers(query, cursor)
        after = result.after
        return result.users
    }

    /** Invites [user] to work here; the employee list then reloads and shows them. */
    fun invite(user: User) {
        viewModelScope.launch {
            AppUtils.updateAndAwait(invitation) { repository.inviteEmployee(restaurantId, InviteEmployeeRequest(user.id.value)) }
            AppUtils.reloadAndAwait(employees) { repository.fetchEmployeesWithUser(restaurantId) }
        }
    }
}
