/*
 * Two-argument callback that returns whether its arguments are equal under Kotlin ==.
 */
package app.callbacks

object EqualsFunction : Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?): Boolean = p1 == p2
}
