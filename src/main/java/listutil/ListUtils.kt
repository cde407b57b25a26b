package listutil

/** kotlin-stdlib collection helpers under the names the compiled code uses. */
object ListUtils {
    fun <T> take(list: Iterable<T>, n: Int): List<T> = list.take(n)

    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}

object CollectionUtils {
    fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
