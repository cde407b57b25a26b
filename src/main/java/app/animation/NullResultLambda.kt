package app.animation

/**
 * Single-argument function that always returns `null`.
 */
// Implements kotlin.jvm.functions.Function1.
class NullResultLambda(index: Int) : (Any?) -> Any? {
    /**
     * The index is never stored, so both instances behave the same.
     */
    override operator fun invoke(p1: Any?): Any? = null

    companion object {
        val INSTANCE_0 = NullResultLambda(0)
        val INSTANCE_1 = NullResultLambda(1)
    }
}
