/*
 * Remembers a tracked composable lambda for the given key by calling rememberComposableLambda
 * inside Y.call with the passed composer.
 */
package g0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object b_2 {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): ComposableLambda = Y.call(composer) { rememberComposableLambda(key, true, block) }
}
