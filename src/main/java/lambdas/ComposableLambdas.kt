/*
 * Delegates remembering a composable lambda to g0.b_2.c and passes the caller's composer through.
 */
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) */
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = g0.b_2.c(key, block, composer)
}
