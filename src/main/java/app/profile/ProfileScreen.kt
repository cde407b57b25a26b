/*
 * Builds the profile tab from two view models. One belongs to this screen; the other is shared
 * with the activity. The user's state drives the account menu, and the shared workplace list adds
 * extra info once it has loaded. Every menu action either navigates or calls the screen's view
 * model, and sign-out and deletion both finish on the login screen.
 */
package app.profile

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.account.menu.AccountMenuContent
import app.account.model.ExtraInfo
import app.account.state.LoadingState
import app.navigation.destinations.ListReservationsDestination
import app.navigation.destinations.LoginDestination
import app.navigation.destinations.SuggestRestaurantScreenDestination
import app.resource.ListHolder
import chapter.ChapterEntry
import com.ramcosta.composedestinations.generated.navgraphs.MainGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import library.LibraryEntry
import org.koin.compose.viewmodel.koinViewModel

/**
 * The profile tab: the signed-in user with sign-out, account deletion and restaurant suggestions;
 * the signed-out content otherwise. Leaving the account goes back to the login screen.
 */
@Composable
fun ProfileScreen(navigator: DestinationsNavigator) {
    val chapter = koinViewModel<ChapterEntry>()
    // This view model is scoped to the hosting activity, so other screens of that activity get the
    // same instance; the cast needs the host to be a ComponentActivity.
    val library = koinViewModel<LibraryEntry>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val state by chapter.state.collectAsState()
    val workplaces by library.workplaces.collectAsState()
    // Extra info appears only when the workplaces have loaded as a non-empty list: three
    // workplaces give ExtraInfo(3). Loading, failure or an empty list give null.
    val extra = ((workplaces as? ListHolder)?.data as? List<*>)?.takeIf { it.isNotEmpty() }?.let { ExtraInfo(it.size) }
    // Login opens single-top, and MainGraph is popped inclusively so that back cannot return to
    // the signed-in screens.
    val toLogin: () -> Unit = {
        navigator.navigate(LoginDestination) {
            launchSingleTop = true
            popUpTo(MainGraph) { inclusive = true }
        }
    }
    // Any state other than LoadingState gets a profile built from two empty strings.
    val profile = (state as? LoadingState)?.profile ?: app.account.model.UserProfile("", "")
    // AccountMenuContent returns composable content, which is then called with the current state.
    AccountMenuContent(
        Modifier,
        profile,
        { navigator.navigate(ListReservationsDestination) },
        extra,
        { navigator.navigate(SuggestRestaurantScreenDestination) },
        { chapter.signOut(toLogin) },
        { chapter.delete(toLogin) },
        chapter::dismiss,
    )(state)
}
