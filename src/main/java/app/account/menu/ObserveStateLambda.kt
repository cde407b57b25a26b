/*
 * Calls b on the a of the given bottom sheet scaffold state as a suspending step.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.account.menu

import U.a
import U.b
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

internal suspend fun ObserveStateLambda(scope: CoroutineScope, holder: BottomSheetScaffoldState) {
    holder.a.b()
}
