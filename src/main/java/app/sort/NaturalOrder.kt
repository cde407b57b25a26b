/*
 * Orders comparables ascending by their own compareTo; reversed() returns the ReverseNaturalOrder
 * singleton instead of a wrapper.
 */
package app.sort

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseNaturalOrder
    }
}
