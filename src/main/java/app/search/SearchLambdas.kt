package app.search

/** Lambdas of the search screen: kind 23 ignores expand requests, any other kind is a content key (is the list empty). */
class SearchLambdas<T, R>(val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: T): R = when (kind) {
        23 -> Unit as R
        else -> ((item as common.ListModel).items.isEmpty()) as R
    }
}
