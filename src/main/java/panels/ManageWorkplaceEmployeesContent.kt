/*
 * The employees screen reads filteredEmployees, filter and searchResults from RestaurantState. The
 * filter text goes straight to the view model through setFilter. The invite query is held locally
 * and reaches the view model only when Search is pressed. A single LazyColumn holds, in order: the
 * filter field, the employee rows or a loading or error line, the invite heading with its search
 * field, and the search results. Each result shows an Invite button, or the "Employee" label for
 * someone already employed.
 */
package panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.common.AppUtils
import app.employee.RestaurantEmployeeWithUser
import app.model.restaurants.RestaurantId
import app.resource.LoadFailure
import employees.UserEmployeePair
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import restaurant.RestaurantState

/** The workplace's employees, filtered by name, and the user search that invites new ones. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageWorkplaceEmployeesContent(
    navController: NavHostController,
    restaurantId: RestaurantId,
    viewModel: RestaurantState = koinViewModel(parameters = { parametersOf(restaurantId) }),
) {
    // A resource; its data is null while it is loading or after it fails.
    val employees = viewModel.filteredEmployees.collectAsState().value
    val filter = viewModel.filter.collectAsState().value
    val results = viewModel.searchResults.collectAsState().value
    // remember keeps the query across recompositions but not across a configuration change.
    val query = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Employees") },
                navigationIcon = { IconButton(onClick = { navController.navigateUp() }) { Icon(AppUtils.ArrowBackIcon, "Back") } },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // The filter field is the first list item, so it scrolls away with the rows.
            item {
                OutlinedTextField(
                    value = filter,
                    onValueChange = viewModel::setFilter,
                    label = { Text("Filter by name") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // The data is cast to List<*>, and the filterIsInstance call below drops any element
            // that is not a RestaurantEmployeeWithUser.
            val list = employees.dataOrNull() as List<*>?
            if (list == null) {
                // With no data, a LoadFailure shows its message or a fallback, and any other state
                // shows a spinner.
                item { if (employees is LoadFailure) Text(employees.error?.message ?: "Could not load the employees") else CircularProgressIndicator() }
            } else {
                items(list.filterIsInstance<RestaurantEmployeeWithUser>()) { employee ->
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(employee.user.name, fontWeight = FontWeight.Bold)
                        // A null join date marks a pending invite: username "sam" with no join
                        // date shows "@sam · invited".
                        Text("@" + employee.user.username + if (employee.joinDate == null) " · invited" else "", style = MaterialTheme.typography.bodySmall)
                    }
                    HorizontalDivider()
                }
            }
            item {
                Text("Invite an employee", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 24.dp))
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        label = { Text("Name or @username") },
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                    )
                    // The button is disabled while the query is blank, so search is never called
                    // with a blank query.
                    Button(onClick = { viewModel.search(query.value) }, enabled = query.value.isNotBlank()) { Text("Search") }
                }
            }
            // No results, or results not yet loaded, give an empty list, so this section shows
            // nothing.
            items((results.dataOrNull() as List<*>?).orEmpty().filterIsInstance<UserEmployeePair>()) { pair ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(pair.user.name)
                        Text("@" + pair.user.username, style = MaterialTheme.typography.bodySmall)
                    }
                    // A pair that already has an employee entry gets a label instead of an Invite
                    // button.
                    if (pair.employee != null) Text("Employee") else TextButton(onClick = { viewModel.invite(pair.user) }) { Text("Invite") }
                }
            }
        }
    }
}
