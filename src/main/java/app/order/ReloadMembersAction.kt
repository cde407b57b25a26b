package app.order

import kotlinx.coroutines.CoroutineScope
import app.common.AppUtils

class ReloadMembersAction(private val store: MealsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // membersState is refreshed from the reservation's member list.
        AppUtils.reloadAndAwait(store.membersState) {
            FetchMembersAction(store).invoke()
        }
    }
}
