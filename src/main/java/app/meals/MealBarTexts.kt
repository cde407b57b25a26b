/*
 * Each text reads its value from Async data. While data is absent, the subtitle and price draw
 * nothing, and the headline animates from one selection to the next.
 */
package app.meals

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.account.menu.SelectedNameContent
import app.common.AppUtils
import app.reservation.ReservationGuestSubtotalInfo
import app.resource.Async

/** The meal bar's texts in compiled form: the selected member's name, the item count and the total of the subtotal. */
object MealBarTexts {
    fun headline(selection: Async, composer: Composer, changed: Int) =
        Y.call(composer) { AnimatedContent(targetState = selection) { SelectedNameContent(it) } }

    fun subtitle(subtotal: Async, composer: Composer, changed: Int) = Y.call(composer) {
        // The data must be a ReservationGuestSubtotalInfo or null; the subtitle formats its
        // subtotal field, a cent amount, through centsToDollars.
        val info = subtotal.dataOrNull() as ReservationGuestSubtotalInfo?
        if (info != null) Text(AppUtils.centsToDollars(info.subtotal) + " subtotal")
    }

    fun price(subtotal: Async, composer: Composer, changed: Int) = Y.call(composer) {
        // The price shows the total field rather than the subtotal, in the larger headline style.
        val info = subtotal.dataOrNull() as ReservationGuestSubtotalInfo?
        if (info != null) Text(AppUtils.centsToDollars(info.total), style = MaterialTheme.typography.headlineMedium)
    }
}
