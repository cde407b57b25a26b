package composables

import androidx.compose.runtime.internal.composableLambdaInstance

/** Compose's ComposableLambdaImpl as the compiled-form Java callers build it: (key, block, tracked). */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, block)
