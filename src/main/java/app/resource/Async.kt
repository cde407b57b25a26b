/*
 * Models a screen's load state as one closed hierarchy. Incomplete (only LoadEmpty) has no data,
 * ListHolder carries data and a refreshing flag, and LoadFailure keeps the last data beside the
 * error. Every accessor and mapper switches over these three cases.
 */
package app.resource

/**
 * A screen's load state: nothing yet, data (possibly refreshing), or a failure with the last data.
 */
sealed class Async {
    /**
     * True only for LoadEmpty; a refreshing ListHolder does not count as loading.
     */
    val isLoading: Boolean get() = this is Incomplete

    /**
     * A LoadFailure reports ERROR even when it still holds data.
     */
    fun status(): LoadStatus = when (this) {
        is Incomplete -> LoadStatus.LOADING
        is ListHolder -> LoadStatus.SUCCESS
        is LoadFailure -> LoadStatus.ERROR
    }

    fun dataOrNull(): Any? = when (this) {
        is ListHolder -> data
        is LoadFailure -> data
        is Incomplete -> null
    }

    /**
     * getOrNull, currentData and items all return dataOrNull's result.
     */
    fun getOrNull(): Any? = dataOrNull()

    fun currentData(): Any? = dataOrNull()

    fun items(): Any? = dataOrNull()

    /**
     * A LoadFailure without data stays without data, and transform is not called; an Incomplete is
     * returned as it is.
     */
    fun mapItems(transform: (Any?) -> Any?): Async = when (this) {
        is ListHolder -> ListHolder(transform(data), isRefreshing)
        is LoadFailure -> LoadFailure(data?.let(transform), error)
        is Incomplete -> this
    }
}

sealed class Incomplete : Async()

object LoadEmpty : Incomplete() {
    override fun toString() = "LoadEmpty"
}

/**
 * isRefreshing marks data that is shown again while a reload runs.
 */
data class ListHolder(val data: Any?, val isRefreshing: Boolean = false) : Async()

data class LoadFailure(val data: Any? = null, val error: Throwable?) : Async()

enum class LoadStatus { LOADING, SUCCESS, ERROR }
