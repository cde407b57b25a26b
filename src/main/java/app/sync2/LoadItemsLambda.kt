package app.sync2

import app.common.AppUtils
import kotlinx.coroutines.CoroutineScope

internal class LoadItemsLambda(private val manager: ConfigViewModel) {
    @Suppress("AsyncToSync")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Feeds queryState through updateWithCurrentValue with all orders for the current config
        // id.
        AppUtils.updateWithCurrentValue(manager.queryState, FetchSettingsLambda(manager)::invoke)
    }
}
