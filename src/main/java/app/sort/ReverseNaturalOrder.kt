/*
 * Orders comparables descending by swapping the compareTo arguments; reversed() returns
 * NaturalOrder.
 */
package app.sort

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder
    }
}
