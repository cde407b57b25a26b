/*
 * Composable column content that forwards its stored title, dismiss callbacks, top bar, body,
 * actions and flags to SheetComponents.sheetContent, or skips the group when the flags test and
 * the composer allow it.
 */
package app.ui.reservation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import model.UiState
import runtime.ComposerImpl
import sheets.SheetComponents
import kotlin.Unit

class ModalBottomSheetContent(
    private val title: String,
    private val onDismiss: Function1<*, *>,
    private val skipPartiallyExpanded: Boolean,
    private val topBar: UiState,
    private val body: Function2<*, *, *>,
    private val actions: UiState,
    private val flags: Int,
    private val onDismissRequest: Function0<*>
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(sheet: ColumnScope, composer: Composer, intFlags: Int) {
        if ((intFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // The intFlags argument only decides the skip; sheetContent receives the flags field
            // fixed at construction, not intFlags.
            val onDismissRequest = this.onDismissRequest
            SheetComponents.sheetContent(
                this.title,
                this.onDismiss,
                this.skipPartiallyExpanded,
                this.topBar,
                this.body,
                this.actions,
                this.flags,
                onDismissRequest,
                composer,
                299008
            )
        }
    }
}
