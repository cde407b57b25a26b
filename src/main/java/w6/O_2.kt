/*
 * Calls the ColumnScope overload of AnimatedVisibility from a plain function, running inside
 * Y.call. It enters the given scope, replaces null arguments with defaults and converts content
 * through Y.with1.
 */
package w6

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** ColumnScope.AnimatedVisibility in its compiled form. */
object O_2 {
    fun b(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?,
        label: String?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = Y.call(composer) {
        // with(scope) makes the ColumnScope member extension resolve ahead of the top-level
        // AnimatedVisibility. Without it, the scope-free overload would be chosen.
        with(scope) {
            // A null enter becomes fadeIn plus expandVertically, and a null exit becomes fadeOut
            // plus shrinkVertically. These are vertical transitions that suit items stacked in a
            // column.
            AnimatedVisibility(
                visible = visible,
                modifier = modifier ?: Modifier,
                enter = enter ?: (fadeIn() + expandVertically()),
                exit = exit ?: (fadeOut() + shrinkVertically()),
                label = label ?: "AnimatedVisibility",
                content = Y.with1<AnimatedVisibilityScope>(content),
            )
        }
    }
}
