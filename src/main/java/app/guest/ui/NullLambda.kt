/*
 * A one-argument lambda that returns null for every input, from each instance, including the three
 * shared companion ones.
 */
package app.guest.ui

internal class NullLambda(i: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null

    companion object {
        val instance = NullLambda(0)
        val instanceOne = NullLambda(1)
        val instanceTwo = NullLambda(2)
    }
}
