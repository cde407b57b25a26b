/*
 * Suspends while the given sheet hides, so a coroutine that runs this block can act once the sheet
 * is hidden.
 */
package sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hides the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetStateBlock(val sheetState: SheetState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}
