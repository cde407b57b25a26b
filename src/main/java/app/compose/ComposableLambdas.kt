package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/** runtime's rememberComposableLambda (tracked): a composable lambda literal in its compiled form. */
object ComposableLambdas {
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        Y.call(composer) { rememberComposableLambda(key, true, block) }
}
