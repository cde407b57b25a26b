package Y

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable with the composer a compiled-form caller holds: the adapter the obfuscated library names use.
 */
@Suppress("UNCHECKED_CAST")
fun <T> call(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T).invoke(composer, 0)

/**
 * A compiled composable of one parameter (a ComposableLambda, or a compiled-form Function3) as a composable function
 * type with that parameter as receiver. A ComposableLambda is called through its own invoke: Kotlin's function-type
 * cast checks the arity, which ComposableLambdaImpl does not report as 3.
 */
@Suppress("UNCHECKED_CAST")
fun <P> with1(f: Any): @Composable P.() -> Unit =
    if (f is androidx.compose.runtime.internal.ComposableLambda) {
        { f.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    } else {
        f as @Composable P.() -> Unit
    }
