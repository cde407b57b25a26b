/*
 * Runs MutationExecutor against two recording MutableStates, so the test sees every status value
 * written, in order, plus the final data. With the forced flag, a success goes through Pending,
 * Loading and then Operation, while a failure skips Loading. One executor serves both calls, so
 * seen is cleared between them.
 */
package run.letseat.app.android

import androidx.compose.runtime.MutableState
import app.mutation.ActionResult
import app.mutation.LoadingStatus
import app.mutation.MutationExecutor
import app.mutation.OperationStatus
import app.mutation.PendingStatus
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The status sequence a mutation goes through, and the data it publishes. */
class MutationExecutorTest {
    /**
     * Implements MutableState by hand and appends every assignment to seen, including repeated
     * values. Reading value afterwards would show only the last write.
     */
    private class Recorded<T>(initial: T) : MutableState<T> {
        val seen = mutableListOf<T>()
        override var value: T = initial
            set(v) { field = v; seen += v }
        override fun component1() = value
        override fun component2(): (T) -> Unit = { value = it }
    }

    @Test fun forcedSuccessHoldsThenIdlesAndFailureGoesStraightToIdle() = runBlocking {
        val status = Recorded<ActionResult>(OperationStatus)
        val data = Recorded<Resource<Any>>(Loading(null))
        val executor = MutationExecutor(1, status, data)
        val result = executor(true) { Success(Success("saved")) }
        assertEquals("saved", result.data)
        assertEquals(listOf(PendingStatus, LoadingStatus, OperationStatus), status.seen)
        status.seen.clear()
        // The failed result is also published to data, which the last assertion compares by
        // equality.
        val failed = executor(true) { Failure<String>(null, IOException("offline")) }
        assertEquals("offline", failed.throwable!!.message)
        assertEquals(listOf(PendingStatus, OperationStatus), status.seen)
        assertEquals(failed, data.value)
    }
}
