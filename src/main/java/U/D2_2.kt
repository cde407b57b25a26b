/*
 * Turns an ExposedDropdownMenuBox call that carries a composer and a mask into a normal call. A
 * null modifier becomes the empty Modifier.
 */
package U

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 ExposedDropdownMenuBox in its compiled form. */
@OptIn(ExperimentalMaterial3Api::class)
object D2_2 {
    fun a(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier?, content: Any, composer: Composer, changed: Int, mask: Int) =
        Y.call(composer) {
            // Y.with1 accepts content either as a ComposableLambda or as a function with an
            // ExposedDropdownMenuBoxScope receiver.
            ExposedDropdownMenuBox(expanded, onExpandedChange, modifier ?: Modifier, Y.with1<ExposedDropdownMenuBoxScope>(content))
        }
}
