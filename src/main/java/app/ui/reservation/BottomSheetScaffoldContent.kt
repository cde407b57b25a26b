/*
 * Composable column content that builds a subtotal sheet. It passes the reservation state and a
 * LazyListState to SheetComponents.subtotalSheet, with a SubtotalSheetContent as the list body.
 * That body carries the subtotal state, the submit action and the showSheet flag down to
 * SubtotalItemContent, where showSheet arrives as isCompact.
 */
package app.ui.reservation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import model.UiState
import runtime.ComposerImpl
import sheets.SheetComponents
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

class BottomSheetScaffoldContent(
    private val reservation: UiState,
    private val scaffoldState: LazyListState,
    private val subtotal: UiState?,
    onSubmit: ScopedLaunchAction,
    private val showSheet: Boolean
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The ScopedLaunchAction is kept only as a Function0, and SubtotalItemContent later invokes it
     * from the submit button's onClick.
     */
    private val onSubmit: Function0<*> = onSubmit

    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // The group is skipped only when the flags masked with 0x51 equal exactly 16 and the
        // composer reports skipping; for example flags 0x10 can skip, while 0x11 or 0x50 always
        // compose the sheet.
        if ((flags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val onSubmit = this.onSubmit
            // showSheet becomes isCompact in SubtotalItemContent, so true here disables the submit
            // button.
            val showSheet = this.showSheet
            SheetComponents.subtotalSheet(
                null,
                this.reservation,
                null,
                null,
                SubtotalSheetContent(this.subtotal, onSubmit, showSheet),
                this.scaffoldState,
                composer,
                3520,
                1
            )
        }
    }
}
