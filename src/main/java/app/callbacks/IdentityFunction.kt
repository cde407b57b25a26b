/*
 * One-argument callback that returns its argument unchanged, including null.
 */
package app.callbacks

object IdentityFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = p1
}
