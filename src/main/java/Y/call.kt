package Y

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable with the composer a compiled-form caller holds: the adapter the obfuscated library names use.
 */
@Suppress("UNCHECKED_CAST")
fun <T> call(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(composer, 0)
