/*
 * Coroutine body that calls dismiss on the sheet controller of the held SheetScaffoldState;
 * ScaffoldStateSuspend is its counterpart and calls show on the same controller.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.reservation

import kotlinx.coroutines.CoroutineScope
import material.SheetScaffoldState
import material.dismiss
import material.sheetController
import kotlin.Unit
import kotlin.coroutines.Continuation

class ScaffoldDismissSuspend(
    private val scaffoldState: SheetScaffoldState,
    continuation: Continuation<Unit?>?
) : suspend (CoroutineScope?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope?) {
        this.scaffoldState.sheetController.dismiss()
    }
}
