package app.sync2

import app.common.AppUtils
import app.reservation.ReservationOrderMealSelections
import kotlinx.coroutines.CoroutineScope

internal class LoadItemsLambda(private val manager: ConfigViewModel) {
    @Suppress("AsyncToSync")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Feeds queryState through updateWithCurrentValue with all orders for the
        // reservation's id.
        AppUtils.reloadAndAwait(manager.memberOrdersResource) { FetchSettingsLambda(manager).invoke() as List<ReservationOrderMealSelections> }
    }
}
