package app.auth

import app.common.AppUtils
import app.employee.AccountEntry
import app.employee.EmployeeSummary
import app.employee.UserListSource
import app.model.restaurants.Restaurant
import app.resource.Loading
import app.resource.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in employee's workplaces: the restaurants they work at, the one selected, and the
 * selected one's summary of reservations and notifications.
 */
class ProfileEntry(
    private val restaurants: UserListSource,
    private val employees: AccountEntry,
    private val auth: AuthRepository,
) {
    private val _workplaces = MutableStateFlow<Resource<List<Restaurant>>>(Loading(null))
    val workplaces: StateFlow<Resource<List<Restaurant>>> = _workplaces

    private val _selected = MutableStateFlow<Restaurant?>(null)
    val selected: StateFlow<Restaurant?> = _selected

    private val _summary = MutableStateFlow<Resource<EmployeeSummary>>(Loading(null))
    val summary: StateFlow<Resource<EmployeeSummary>> = _summary

    fun selectedRestaurant(): Restaurant? = _selected.value

    /** Reloads the workplaces; the selection stays if it is still among them, else the first one is selected. */
    suspend fun refresh() {
        val list = AppUtils.reloadAndAwait(_workplaces) { restaurants.fetchUsers() }.data ?: return
        val current = _selected.value
        select(list.find { it.id == current?.id } ?: list.firstOrNull())
    }

    /** Selects [workplace] and loads the signed-in user's summary there. */
    suspend fun select(workplace: Restaurant?) {
        _selected.value = workplace
        val userId = auth.userFlow.value?.id?.value
        if (workplace == null || userId == null) {
            _summary.value = Loading(null)
            return
        }
        AppUtils.loadAndAwait(_summary, null) { employees.fetchEmployeeSummary(workplace.id.id, userId) }
    }
}
