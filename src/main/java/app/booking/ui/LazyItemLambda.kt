package app.booking.ui

/**
 * A lazy list's per-index lambda: kinds 2 and 4 give every item the content type [extra]; other kinds map the item at
 * the index through [extra] (a key function).
 */
class LazyItemLambda(val kind: Int, val items: List<*>, val extra: Any?) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = when (kind) {
        2, 4 -> extra
        else -> (extra as (Any?) -> Any?)(items[index])
    }
}
