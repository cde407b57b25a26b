/*
 * Lazy list content that adds exactly one item, keyed bottom_item. Its body is a kind-1
 * SubtotalItemContent built from the reservation state, onSubmit and the isEnabled flag, which is
 * passed on as isCompact.
 */
package app.ui.reservation

import androidx.compose.foundation.lazy.LazyListScope
import lambdas.ComposableLambda
import model.UiState
import kotlin.Unit
import kotlin.jvm.functions.Function0

class SubtotalSheetContent(
    private val reservation: UiState?,
    private val onSubmitReservation: Function0<*>,
    private val isEnabled: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope): Unit {
        val onSubmit = this.onSubmitReservation
        val item = SubtotalItemContent(
            this.reservation,
            isCompact = this.isEnabled,
            onSubmit = onSubmit
        )
        // The fixed key must stay unique within the list, because a lazy list rejects duplicate
        // keys, so no other item may use bottom_item.
        scope.item("bottom_item", content = Y.with1(ComposableLambda(1079966636, item, true)))
    }
}
