package app.reservation.ui

import androidx.compose.runtime.MutableState

// Each branch is a separate action on the captured state.
class StateToggleAction(val state: MutableState<Any?>, val branch: Int) : () -> Any {
    /**
     * Branch 4 throws unless the state holds a Boolean, and branch 6 only reads. Any unlisted
     * branch sets false.
     */
    override fun invoke(): Any = when (branch) {
        0 -> { state.value = true; Unit }
        1 -> { state.value = false; Unit }
        2 -> { state.value = false; Unit }
        3 -> { state.value = true; Unit }
        4 -> { state.value = !(state.value as Boolean); Unit }
        5 -> { state.value = false; Unit }
        6 -> "showInMapsIntent=${state.value}"
        7 -> { state.value = true; Unit }
        else -> { state.value = false; Unit }
    }
}
