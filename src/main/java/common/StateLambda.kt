package common

import androidx.compose.runtime.MutableState

/** Closes: sets the flag to false once the job ends, however it ends. */
class StateLambda(val state: MutableState<Boolean>, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        state.value = false
    }
}
