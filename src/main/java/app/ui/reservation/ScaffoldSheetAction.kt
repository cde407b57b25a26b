@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.reservation

import kotlinx.coroutines.CoroutineScope
import material.SheetScaffoldState
import kotlin.coroutines.Continuation

/** The order sheet's submit: hands over to [onEditOrder] (or, without one, [onViewOrder]), then lowers the sheet. */
class ScaffoldSheetAction(
    private val onEditOrder: kotlin.jvm.functions.Function1<*, *>?,
    private val onViewOrder: kotlin.jvm.functions.Function1<*, *>,
    private val scaffoldState: SheetScaffoldState,
    continuation: Continuation<Unit?>?
) : suspend (CoroutineScope?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope?) {
        ((onEditOrder ?: onViewOrder) as (Any?) -> Any?).invoke(null)
        ScaffoldDismissSuspend(scaffoldState, null).invoke(scope)
    }
}
