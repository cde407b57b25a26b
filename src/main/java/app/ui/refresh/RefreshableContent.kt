package app.ui.refresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.account.menu.ScrollLaunchAction
import app.image.ImageEntry
import app.resource.Async
import app.ui.common.ReservationList

/** Kind 5: the reservations under the pull-to-refresh box; reaching the end of the list loads the next page. */
class RefreshableContent(
    val padding: PaddingValues, val reservations: Async, val viewModel: ImageEntry, val onScrollTop: ScrollLaunchAction, val kind: Int,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = Y.call(composer) {
        ReservationList(androidx.compose.ui.Modifier, reservations, viewModel::canEditReservation, {}, {})
    }
}
