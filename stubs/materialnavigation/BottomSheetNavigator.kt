// Stand-in for androidx.compose.material:material-navigation (not served): the BottomSheetNavigator that shows
// "bottomSheet" destinations in the Material modal bottom sheet, and the ModalBottomSheetLayout that hosts it. The
// top entry of its back stack is the sheet's content; hiding the sheet pops it.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Navigator.Name("bottomSheet")
class BottomSheetNavigator(val sheetState: ModalBottomSheetState) : Navigator<BottomSheetNavigator.Destination>() {
    private val emptyBackStack = MutableStateFlow<List<NavBackStackEntry>>(emptyList())

    private val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (isAttached) state.backStack else emptyBackStack

    val sheetContent: @Composable ColumnScope.() -> Unit = {
        val entries by backStack.collectAsState()
        val latest = entries.lastOrNull()
        val holder = rememberSaveableStateHolder()
        LaunchedEffect(latest) {
            if (latest != null) sheetState.show() else sheetState.hide()
        }
        LaunchedEffect(latest) {
            snapshotFlow { sheetState.currentValue }.collect { value ->
                if (value == ModalBottomSheetValue.Hidden && latest != null && sheetState.targetValue == ModalBottomSheetValue.Hidden) {
                    state.popWithTransition(latest, false)
                }
            }
        }
        if (latest != null) {
            latest.LocalOwnersProvider(holder) {
                (latest.destination as Destination).content(this, latest)
            }
        }
    }

    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        // This stub never marks the transitions of pushed or popped entries complete, which the
        // library's navigator does once the sheet settles.
        entries.forEach { state.pushWithTransition(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
    }

    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow
}

/**
 * Only modifier and content are taken here; the library's version also accepts sheet shape,
 * elevation and colour parameters.
 */
@Composable
fun ModalBottomSheetLayout(bottomSheetNavigator: BottomSheetNavigator, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = bottomSheetNavigator.sheetContent,
        modifier = modifier,
        sheetState = bottomSheetNavigator.sheetState,
        content = content,
    )
}
