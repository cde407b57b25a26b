package composeruntime

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** Compose's composableLambdaInstance (key, block, tracked as the compiled call passes them), as a lazy-list item body. */
@Suppress("UNCHECKED_CAST")
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): @Composable LazyItemScope.(Int) -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable LazyItemScope.(Int) -> Unit
