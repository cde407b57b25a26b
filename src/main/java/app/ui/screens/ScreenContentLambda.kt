/*
 * Stores three untyped arguments plus two ints. On invoke it casts the arguments back to the
 * parameter types of the composable that kind picks, passing b_2.b1(switchingKey or 0x1) and
 * invalid after the Composer. The secondary constructor serves the onboarding screen: it fixes
 * kind to 2 and stores modifier first and navigator second. This is why the kind 2 branch reads
 * them in swapped order.
 */
package app.ui.screens

import W2.b_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import chapter.ChapterEntry
import components.ButtonBar
import app.search.HomeState
import library.LibraryEntry
import navigation.Navigator
import onboarding.OnboardingViewModel
import restaurant.RestaurantState
import androidx.compose.animation.AnimatedVisibilityScope as K_2

/**
 * Recomposition callback shared by several screens; [kind] selects the composable that is
 * invoked again with the captured arguments.
 */
public class ScreenContentLambda(
    switchingKey: Int,
    invalid: Int,
    kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function2<Any?, Any?, Unit> {

    constructor(
        navigator: Navigator?,
        modifier: Modifier?,
        viewModel: OnboardingViewModel?,
        switchingKey: Int,
        invalid: Int
    ) : this(switchingKey, invalid, 2, modifier, navigator, viewModel)

    val switchingKey: Int = switchingKey
    val invalid: Int = invalid
    val kind: Int = kind

    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                composer as Composer
                changed as Int
                ButtonBar.PrimaryBottomNavigationBar(
                    first as Modifier?, second as Float?, third as Function2<*, *, *>,
                    composer, b_2.b1(switchingKey or 0x1), invalid
                )
            }
            1 -> {
                composer as Composer
                changed as Int
                // Kind 1 requires first to be non-null, while second and third may be null.
                ButtonBar.LoginScreen(
                    first as Function0<*>,
                    second as Function1<*, *>?,
                    third as Function1<*, *>?,
                    composer, b_2.b1(switchingKey or 0x1), invalid
                )
            }
            2 -> {
                composer as Composer
                changed as Int
                // This order mirrors the secondary constructor, so a kind 2 instance built with
                // the primary constructor must also put the Modifier in first and the Navigator in
                // second.
                BookingBarContent.OnboardingScreen(
                    second as Navigator, first as Modifier?,
                    third as OnboardingViewModel?, composer, b_2.b1(switchingKey or 0x1), invalid
                )
            }
            3 -> {
                composer as Composer
                changed as Int
                // first must be an AnimatedVisibilityScope, imported under the alias K_2.
                ButtonBar.PrimaryNavigationBar(
                    first as K_2,
                    second as Navigator, third as HomeState?,
                    composer, b_2.b1(switchingKey or 0x1), invalid
                )
            }
            4 -> {
                composer as Composer
                changed as Int
                BookingBarContent.ChapterScreen(
                    first as Navigator, second as ChapterEntry?, third as LibraryEntry?,
                    composer, b_2.b1(switchingKey or 0x1), invalid
                )
            }
            else -> {
                // Every kind outside 0–4 lands here, so an unexpected kind throws on the
                // NavHostController cast unless first happens to hold one.
                composer as Composer
                changed as Int
                ButtonBar.RestaurantScreen(
                    first as NavHostController, second as String, third as RestaurantState?,
                    composer, b_2.b1(switchingKey or 0x1), invalid
                )
            }
        }
    }
}
