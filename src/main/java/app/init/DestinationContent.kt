package app.init

import androidx.compose.runtime.Composer
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/** A destination's Content in this scope, as its restart lambda (ContentLambda kinds 1-15) calls it. */
@Suppress("UNCHECKED_CAST")
context(destination: TypedDestinationSpec<*>)
fun DestinationScope<*>.Content(composer: Composer, changed: Int) =
    Y.call(composer) { with(destination as TypedDestinationSpec<Any?>) { (this@Content as DestinationScope<Any?>).Content() } }
