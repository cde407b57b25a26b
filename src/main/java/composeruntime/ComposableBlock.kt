package composeruntime

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose's composableLambdaInstance (key, block, tracked as the compiled call passes them), as a lazy-list item body.
 * The ComposableLambda is called through its own invoke: it is no Function4 to cast to.
 */
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): @Composable LazyItemScope.(Int) -> Unit {
    val lambda = composableLambdaInstance(key, tracked, block)
    return { index -> lambda.invoke(this, index, currentComposer, 0) }
}
