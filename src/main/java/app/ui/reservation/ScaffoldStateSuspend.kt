/*
 * Coroutine body that calls show on the sheet controller of the held SheetScaffoldState;
 * ScaffoldDismissSuspend does the same with dismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.reservation

import kotlinx.coroutines.CoroutineScope
import material.SheetScaffoldState
import material.sheetController
import kotlin.Unit
import kotlin.coroutines.Continuation

class ScaffoldStateSuspend(
    private val scaffoldState: SheetScaffoldState,
    continuation: Continuation<Unit?>?
) : suspend (CoroutineScope?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope?) {
        this.scaffoldState.sheetController.show()
    }
}
