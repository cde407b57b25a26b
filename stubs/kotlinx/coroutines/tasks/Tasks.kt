// Stand-in for kotlinx-coroutines-play-services (org.jetbrains.kotlinx:kotlinx-coroutines-play-services, not
// served): Task.await() over the completed tasks of the Play services stand-ins.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task

suspend fun <T> Task<T>.await(): T {
    exception?.let { throw it }
    @Suppress("UNCHECKED_CAST")
    return result as T
}
