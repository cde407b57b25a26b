/*
 * Function that maps every input, null included, to null; the companion holds two shared instances
 * built with variants 0 and 1.
 */
package app.ui.reservation

class NullResultLambda(variant: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullResultLambda(0)

        @JvmField
        val ALT_INSTANCE = NullResultLambda(1)
    }
}
