/*
 * Supplies a submit button's row content as a plain function of scope, composer and flags, drawn
 * inside Y.call with the given composer.
 */
package labels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resource.Async
import app.resource.LoadEmpty

/** The submit button's label (kind 1): a spinner while [submission] runs, else "Submit Reservation" or, once locked, "Submitted". */
class SubmitLabel(kind: Int, private val submission: Async?, private val isLocked: Boolean) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) = Y.call(composer) {
        // Only the LoadEmpty object shows the 18 dp spinner; null or any other Async value shows
        // the text label instead.
        if (submission == LoadEmpty) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp))
        } else {
            Text(if (isLocked) "Submitted" else "Submit Reservation")
        }
    }
}
