/*
 * Thin stdlib helpers: first element or null, joinToString treating a null prefix or postfix as
 * empty, and comparator sorting.
 */
package e6

object g_2 {
    fun <T> Z(list: List<T>): T? = list.firstOrNull()

    fun e0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

    fun <T> r0(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)
}
