package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.employee.RestaurantEmployeeWithUser
import app.image.ImageEntry
import app.screens.OnboardingScreen
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import listing.ListEntry
import onboarding.BookmarkItem
import onboarding.LoginEntry
import org.koin.androidx.compose.koinViewModel
import panels.ListReservationsContent
import screens.LoginContent

// Screens as the compiled restart lambdas (app/booking/ui/ScreenContentLambda.kt) call them. A screen whose view
// model comes from Koin gets it there; the entries passed in are then not needed.
/** Location selection with [listEntry] (Koin's when null). */
@Suppress("UnusedReceiverParameter")
fun ButtonBar.ListEntryScreen(navigator: DestinationsNavigator, listEntry: ListEntry?, composer: Composer, changed: Int, defaults: Int) =
    Y.call(composer) { panels.ListEntryScreen(navigator, listEntry ?: koinViewModel()) }

/** The onboarding questionnaire (its view model is the LoginEntry). */
@Suppress("UnusedReceiverParameter")
fun ButtonBar.LoginScreen(navigator: DestinationsNavigator, loginEntry: LoginEntry?, composer: Composer, changed: Int, defaults: Int) =
    Y.call(composer) { OnboardingScreen(navigator) }

/** The reservations list (its view model is the ImageEntry). */
@Suppress("UnusedReceiverParameter")
fun ButtonBar.ImageScreen(navigator: DestinationsNavigator, imageEntry: ImageEntry?, composer: Composer, changed: Int, defaults: Int) =
    Y.call(composer) { ListReservationsContent(navigator) }

/** The login screen with its password form. */
@Suppress("UnusedReceiverParameter")
fun ButtonBar.BookmarkScreen(navigator: DestinationsNavigator, bookmarkItem: BookmarkItem?, composer: Composer, changed: Int, defaults: Int) =
    Y.call(composer) { LoginContent(navigator) }

/** One employee of a workplace. */
@Suppress("UnusedReceiverParameter")
fun ButtonBar.EmployeeCard(employee: RestaurantEmployeeWithUser, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    Y.call(composer) { Box(modifier ?: Modifier) { app.ui.components.ButtonBar.Employee(employee) } }
