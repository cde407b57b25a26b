/*
 * Entry points that take loosely typed arguments plus a composer and ints. Each casts its function
 * arguments to typed form and calls the matching app composable. Where an optional argument is
 * null, the overload without it is chosen, so the callee supplies its own default. LoginScreen
 * always throws instead of showing anything.
 */
package components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.components.LabeledSwitch
import app.guest.ui.LocationSheetContent
import app.model.restaurants.RestaurantId
import app.restaurant.catalog.MenuSection
import app.search.HomeState
import app.ui.components.SectionRow
import app.ui.widgets.CenterBox
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import panels.ManageWorkplaceEmployeesContent
import restaurant.RestaurantState

/** Screens and pieces as their restart lambdas (app.ui.screens ScreenContentLambda, LabelLambda) call them. */
@Suppress("UNCHECKED_CAST")
object ButtonBar {
    /** The centered box ([modifier] aside: CenterBox fills the screen). */
    fun PrimaryBottomNavigationBar(modifier: Modifier?, verticalBias: Float?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) =
        Y.call(composer) { CenterBox(verticalBias ?: 0f) { (content as @Composable () -> Unit)() } }

    /** No composable of the app takes these three callbacks (see notes s3-init). */
    fun LoginScreen(onClick: Function0<*>, first: Function1<*, *>?, second: Function1<*, *>?, composer: Composer, changed: Int, default: Int): Unit =
        throw UnsupportedOperationException("no login composable takes (() -> Unit, (?) -> ?, (?) -> ?)")

    /**
     * A null homeState calls the two-argument overload, so PrimaryNavigationBar falls back to its
     * koinViewModel default.
     */
    fun PrimaryNavigationBar(scope: AnimatedVisibilityScope, navigator: DestinationsNavigator, homeState: HomeState?, composer: Composer, changed: Int, default: Int) =
        Y.call(composer) { if (homeState == null) PrimaryNavigationBar(scope, navigator) else PrimaryNavigationBar(scope, navigator, homeState) }

    /**
     * The route's string id is wrapped in RestaurantId.
     */
    fun RestaurantScreen(navController: NavHostController, restaurantId: String, viewModel: RestaurantState?, composer: Composer, changed: Int, default: Int) =
        Y.call(composer) {
            // A null viewModel leaves the choice of view model to the two-argument overload.
            if (viewModel == null) ManageWorkplaceEmployeesContent(navController, RestaurantId(restaurantId))
            else ManageWorkplaceEmployeesContent(navController, RestaurantId(restaurantId), viewModel)
        }

    /**
     * This only casts the callback and then calls LabeledSwitch directly with the composer and
     * changed.
     */
    fun LabeledToggle(label: String, checked: Boolean, onCheckedChange: Function1<*, *>, composer: Composer, changed: Int) =
        LabeledSwitch(label, checked, onCheckedChange as kotlin.jvm.functions.Function1<Any?, Unit>, composer, changed)

    /** The location prompt: the current-location button (shown when [showCurrent]) and the manual choice. */
    fun LocationPermissionPrompt(showCurrent: Boolean, requestLocationPermission: Function0<*>, onManuallySelectLocation: Function0<*>, composer: Composer, changed: Int) =
        LocationSheetContent(showCurrent, requestLocationPermission as () -> Unit, onManuallySelectLocation as () -> Unit, 1).invoke(composer, changed)

    /** A menu section's tab; a click calls [onClick]. */
    fun MenuSectionItem(section: MenuSection, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        Y.call(composer) { Box(Modifier.clickable { onClick() }) { SectionRow(section.name, selected) } }
}
