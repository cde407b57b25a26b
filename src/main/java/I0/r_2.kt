package I0

/** Comparators; kind 18 orders map entries by their keys (the opening hours' day numbers). */
class r_2(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = ((a as Map.Entry<*, *>).key as String).compareTo((b as Map.Entry<*, *>).key as String)
}
