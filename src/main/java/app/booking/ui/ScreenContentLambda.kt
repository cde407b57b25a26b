/*
 * Re-invokes one screen or card composable with the Composer it is handed. caseId picks the
 * target, first and second are its two arguments, and defaultFlags is passed through unchanged.
 * first and second are cast per case, so a value of the wrong type throws ClassCastException when
 * the lambda runs. Cases 0 to 4 take a Navigator plus an optional entry, and every other caseId
 * renders an EmployeeCard.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.image.ImageEntry
import listing.ListEntry
import app.common.AppUtils
import app.common.ButtonBar
import app.common.BookmarkScreen
import app.common.EmployeeCard
import app.common.ImageScreen
import app.common.ListEntryScreen
import app.common.LoginScreen
import library.LibraryEntry
import app.common.LibraryScreen
import app.employee.RestaurantEmployeeWithUser
import app.navigation.Navigator
import onboarding.BookmarkItem
import onboarding.LoginEntry
import telemetry.ComposeUtils
import telemetry.updateChangedFlags

/**
 * Restart lambdas for the screen composables; [caseId] selects which screen is recomposed.
 */
class ScreenContentLambda(
    val changedFlags: Int,
    val defaultFlags: Int,
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changedFlags with its lowest bit set, run through
        // updateChangedFlags; the changed argument is not read.
        val changed1 = ComposeUtils.updateChangedFlags(changedFlags or 1)
        when (caseId) {
            0 -> {
                val navigator = first as Navigator
                val listEntry = second as ListEntry?
                ButtonBar.ListEntryScreen(navigator, listEntry, composer, changed1, defaultFlags)
            }
            1 -> {
                val navigator = first as Navigator
                val loginEntry = second as LoginEntry?
                ButtonBar.LoginScreen(navigator, loginEntry, composer, changed1, defaultFlags)
            }
            2 -> {
                val navigator = first as Navigator
                val imageEntry = second as ImageEntry?
                ButtonBar.ImageScreen(navigator, imageEntry, composer, changed1, defaultFlags)
            }
            3 -> {
                val navigator = first as Navigator
                val bookmarkItem = second as BookmarkItem?
                ButtonBar.BookmarkScreen(navigator, bookmarkItem, composer, changed1, defaultFlags)
            }
            4 -> {
                val navigator = first as Navigator
                val libraryEntry = second as LibraryEntry?
                AppUtils.LibraryScreen(navigator, libraryEntry, composer, changed1, defaultFlags)
            }
            else -> {
                // This branch is reached for caseId 5 and any value not matched above, and the
                // Modifier may be null.
                val employee = first as RestaurantEmployeeWithUser
                val modifier = second as Modifier?
                ButtonBar.EmployeeCard(employee, modifier, composer, changed1, defaultFlags)
            }
        }
    }
}
