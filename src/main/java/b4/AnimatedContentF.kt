/*
 * Adds to b_2 a call that shows AnimatedContent from nullable arguments. Each null is replaced
 * with a fixed value: an empty Modifier, TopStart alignment, the label "AnimatedContent" and an
 * identity content key. For every target state, content is run as a ComposableLambda with the
 * AnimatedContent scope and that state.
 */
package b4

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** animation AnimatedContent in its compiled form: the mask's bits mark the parameters left at their defaults. */
@Suppress("UNCHECKED_CAST")
fun b_2.F(
    targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>?, contentAlignment: Alignment?, label: String?,
    contentKey: Function1<*, *>?, content: Any, composer: Composer, changed: Int, mask: Int,
) = Y.call(composer) {
    // content must be a ComposableLambda; any other type fails here with a ClassCastException.
    val body = content as androidx.compose.runtime.internal.ComposableLambda
    // transitionSpec is passed only when given. With none, the second branch omits it, so
    // AnimatedContent falls back to its own default transition instead of receiving null.
    if (transitionSpec != null) {
        AnimatedContent(
            targetState, modifier ?: Modifier, transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
            contentAlignment ?: Alignment.TopStart, label ?: "AnimatedContent", contentKey as ((Any?) -> Any?)? ?: { it },
        ) { body.invoke(this, it, androidx.compose.runtime.currentComposer, 0) }
    } else {
        AnimatedContent(
            targetState, modifier ?: Modifier, contentAlignment = contentAlignment ?: Alignment.TopStart,
            label = label ?: "AnimatedContent", contentKey = contentKey as ((Any?) -> Any?)? ?: { it },
        ) { body.invoke(this, it, androidx.compose.runtime.currentComposer, 0) }
    }
}
