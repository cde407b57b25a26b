/*
 * Draws the updates UI from one Async state, and kind chooses what invoke shows. Kinds 0 and 1
 * send the load status, Composer and changed value to renderContent through Y.call. Kind 0 draws a
 * compact indicator, which is a spinner or a notification badge. Kind 1 draws the full pane, which
 * is the summary, an empty state, a spinner or an error view. Any other kind ignores the status
 * and shows "Adding for" followed by the guest's display name in bold. state is read on each draw
 * and never written.
 */
package app.reservations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.employee.EmployeeSummary
import reservations.ReservationGuestWithOwner as Person
import app.resource.Async as AccountStore
import app.resource.ListHolder
import app.resource.LoadFailure
import app.resource.LoadEmpty as Loading
import app.resource.LoadStatus as MenuPage
import widgets.BookingBarContent
import app.ui.icons.AppIcons

class UpdatesSection(
    val state: AccountStore,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    // Kind 0 draws the small header indicator, any other kind the full updates pane.
    @Composable
    fun renderContent(menuPage: MenuPage, composer: Composer, changed: Int) {
        // The composer and changed parameters are not read in the body.
        when (kind) {
            0 -> when (menuPage) {
                MenuPage.SUCCESS -> {
                    // A ListHolder that is refreshing shows the spinner even though the status is
                    // SUCCESS.
                    if (state is Loading || (state as? ListHolder)?.isRefreshing == true) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp))
                    } else {
                        // A null summary or a null total draws nothing.
                        val summary = state.dataOrNull() as EmployeeSummary?
                        val count = summary?.totalNotifications
                        if (count != null) {
                            // A count of zero or less draws nothing. A count of 3 draws a badge
                            // reading 3, inset 24dp from the start.
                            if (count > 0) {
                                Badge(modifier = Modifier.padding(start = 24.dp)) {
                                    Text(count.toString())
                                }
                            }
                        }
                    }
                }
                MenuPage.LOADING -> CircularProgressIndicator(modifier = Modifier.size(18.dp))
                // An error leaves the indicator blank.
                MenuPage.ERROR -> {}
            }
            else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                when (menuPage) {
                    MenuPage.SUCCESS -> {
                        // Unlike kind 0, this branch reads data only when state is a ListHolder.
                        // Any other state counts as no summary and shows the empty state.
                        val summary = (state as? ListHolder)?.data as EmployeeSummary?
                        if (summary != null && !summary.reservations.isEmpty()) {
                            Text(summary.toString())
                        } else {
                            // With a bias of (0, -0.7), the empty state sits centered horizontally
                            // and 70% of the way from the vertical center toward the top.
                            BookingBarContent.emptyState(
                                "No Updates",
                                Modifier.align(BiasAlignment(0.0f, -0.7f)),
                                AppIcons.emptyState(),
                                "Your active reservations will appear here.",
                            )
                        }
                    }
                    MenuPage.LOADING -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    // The error passed is null whenever state is not a LoadFailure.
                    MenuPage.ERROR -> BookingBarContent.errorView((state as? LoadFailure)?.error)
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 dispatch the same way and differ only inside renderContent. p1
                // must be a MenuPage and p3 a Number, or the casts throw.
                Y.call(p2 as Composer) { renderContent(
                    menuPage = p1 as MenuPage,
                    composer = p2 as Composer,
                    changed = (p3 as Number).toInt()
                ) }
            }
            1 -> {
                Y.call(p2 as Composer) { renderContent(
                    menuPage = p1 as MenuPage,
                    composer = p2 as Composer,
                    changed = (p3 as Number).toInt()
                ) }
            }
            else -> {
                // In this branch p1 and p3 are never read, and only the Composer in p2 is used.
                val summaryText = "Adding for "
                val text = buildAnnotatedString {
                    append(summaryText)
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append((state.dataOrNull() as Person?)?.displayName)
                    }
                }
                Y.call(p2 as Composer) { Text(text) }
            }
        }
    }
}
