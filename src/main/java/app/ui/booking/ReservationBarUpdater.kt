/*
 * Wraps BookingBarContent as a (Composer, Int) lambda that carries the booking state,
 * availability, submission state, callbacks and the caller's changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.booking

import app.sync2.BookingState
import app.ui.content.BookingBarContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import app.resource.Async as AccountStore
import app.resource.Resource as ItemEvent

class ReservationBarUpdater(
    val state: BookingState,
    val reservationAvailibility: AccountStore,
    val submissionState: ItemEvent<String>,
    val enabled: Boolean,
    val onSubmit: () -> Unit,
    val onUpdate: (BookingState) -> Unit,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; changedFlags with bit 0 set goes through
        // updateChangedFlags instead, and a set bit 0 stops a (flags and 0x51) == 16 skip test,
        // like those in MenuContentBuilder, from passing.
        BookingBarContent(
            state = state,
            reservationAvailibility = reservationAvailibility,
            submissionState = submissionState,
            enabled = enabled,
            onSubmit = onSubmit,
            onUpdate = onUpdate,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1)
        )
    }
}
