package app.ui.lists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A lazy list's item body (kind 1): [content], a compiled composable of one parameter, draws the item at the index. */
class ListItemContentLambda(val kind: Int, val items: List<*>, val content: Function<*>?) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        if (content is ComposableLambda) content.invoke(item, composer, 0)
        else (content as ((Any?, Composer, Int) -> Unit)?)?.invoke(item, composer, 0)
    }
}
