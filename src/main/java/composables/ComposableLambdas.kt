/*
 * Java-static entry that forwards key, block and composer to g0.b_2.c, which remembers a tracked
 * composable lambda.
 */
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = g0.b_2.c(key, block, composer)
}
