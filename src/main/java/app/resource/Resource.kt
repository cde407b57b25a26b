/*
 * Models one request's outcome as Loading, Success or Failure, all sharing one nullable data
 * value, so Loading and Failure can still carry earlier data. item, data and dataOrNull all return
 * that same value, and throwable is non-null only on Failure.
 */
package app.resource

/**
 * The result of one request: Loading while it runs (with the data shown meanwhile), then Success or
 * Failure.
 */
sealed class Resource<out T>(val data: T?) {
    open val throwable: Throwable? get() = null

    fun item(): T? = data

    fun data(): T? = data

    fun dataOrNull(): T? = data

    fun isLoading(): Boolean = this is Loading

    /**
     * Keeps the state and, for Failure, the throwable. For Loading and Failure, null data stays
     * null without calling transform.
     */
    fun <R> map(transform: (T) -> R): Resource<R> = when (this) {
        is Loading -> Loading(data?.let(transform))
        is Success -> Success(transform(data as T))
        is Failure -> Failure(data?.let(transform), throwable)
    }

    companion object {
        val requestRunner = Unit
    }
}

class Loading<out T>(data: T?) : Resource<T>(data) {
    override fun toString() = "Loading(data=$data)"
}

class Success<out T>(data: T) : Resource<T>(data) {
    override fun toString() = "Success(data=$data)"
}

class Failure<out T>(data: T?, override val throwable: Throwable) : Resource<T>(data) {
    val error: Throwable get() = throwable

    override fun toString() = "Failure(data=$data, throwable=$throwable)"
}
