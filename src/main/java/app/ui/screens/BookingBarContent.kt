package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.profile.ProfileScreen
import app.screens.OnboardingScreen
import chapter.ChapterEntry
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import library.LibraryEntry
import onboarding.OnboardingViewModel

/**
 * Screens and the message as their restart lambdas (ScreenContentLambda, MessageLambda) call them. The code names
 * booking.BookingBarContent, which is a Java file facade (rememberController) and so cannot hold an object.
 */
object BookingBarContent {
    /** The onboarding screen takes its view model itself; [modifier] and [viewModel] are not its parameters. */
    fun OnboardingScreen(navigator: DestinationsNavigator, modifier: Modifier?, viewModel: OnboardingViewModel?, composer: Composer, changed: Int, default: Int) =
        Y.call(composer) { OnboardingScreen(navigator) }

    /** The profile screen takes its view models itself. */
    fun ChapterScreen(navigator: DestinationsNavigator, chapter: ChapterEntry?, library: LibraryEntry?, composer: Composer, changed: Int, default: Int) =
        Y.call(composer) { ProfileScreen(navigator) }

    /** A message with an optional icon and button: the shared empty state. */
    fun Message(
        message: String, modifier: Modifier?, icon: ImageVector?, label: String?, buttonText: String?, buttonModifier: Any?, onClick: (() -> Unit)?,
        iconTint: Any?, composer: Composer, changed: Int, default: Int,
    ) = Y.call(composer) { widgets.BookingBarContent.emptyState(message, modifier ?: Modifier, icon, label, buttonText, buttonModifier, onClick, iconTint) }
}
