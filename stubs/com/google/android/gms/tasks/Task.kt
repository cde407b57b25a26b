// Stand-in for Play services tasks (com.google.android.gms:play-services-tasks, not served): a Task that is
// already complete, with a result or an exception, as the Places and fused-location stand-ins return them.
package com.google.android.gms.tasks

class Task<TResult> private constructor(private val value: TResult?, val exception: Exception?) {
    val isComplete: Boolean get() = true
    val isSuccessful: Boolean get() = exception == null

    val result: TResult?
        get() {
            exception?.let { throw RuntimeExecutionException(it) }
            return value
        }

    companion object {
        fun <T> forResult(result: T?): Task<T> = Task(result, null)
        fun <T> forException(exception: Exception): Task<T> = Task(null, exception)
    }
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

abstract class CancellationToken
