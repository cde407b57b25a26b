package app.util.adapter

import java.util.function.Function

/**
 * Exposes a Kotlin function as a [java.util.function.Function].
 */
class FunctionAdapter(
    val function: Function1<Any?, Any?>
) : Function<Any?, Any?> {

    /**
     * Any exception thrown by function propagates to the caller.
     */
    override fun apply(t: Any?): Any? = function.invoke(t)
}
