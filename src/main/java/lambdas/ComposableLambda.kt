/*
 * Short name for Compose's ComposableLambda type, plus a builder that reorders its arguments for
 * composableLambdaInstance.
 */
package lambdas

import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** composableLambdaInstance(key, tracked, block) */
fun ComposableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
