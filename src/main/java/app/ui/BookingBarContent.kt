package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Work-screen pieces as the compiled restart lambdas (app/reservations/ActionLambda.kt kind 0) call them. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
object BookingBarContent {
    /** The "Switch workplaces" sheet: picking a workplace calls [onWorkplaceSelected]; dismissing it calls [onClose]. */
    fun workplaces(workplaces: List<*>, onWorkplaceSelected: Function1<*, *>, onClose: Function0<*>, composer: Composer, changed: Int) =
        Y.call(composer) {
            ModalBottomSheet(onDismissRequest = { onClose() }) {
                ComposeLambda(4, workplaces, onWorkplaceSelected)(this, currentComposer, 0)
            }
        }
}
