/*
 * Wraps one of three zero-argument actions as a Function0, with invoke delegating to call_invoke.
 * Kind 0 sets a ButtonLambdas' enabled state to anySecond, kind 1 runs a Function0 only when
 * anySecond is true, and any other kind calls b() on a FocusRequester only when anySecond is true.
 */
package app.ui2

import androidx.compose.ui.focus.FocusRequester
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Runs the action selected by [kind] on [any], gated or parameterised by [anySecond].
class ToggleAction(
    val kind: Int,
    val any: Any?,
    val anySecond: Boolean,
) : Lambda<Unit>(0), Function0<Unit> {
    constructor(button: ButtonLambdas, enabled: Boolean) : this(0, button, enabled)


    fun call_invoke() {
        when (kind) {
            0 -> {
                ((any as ButtonLambdas)).setEnabled(anySecond)
            }
            1 -> {
                ((anySecond as Boolean)).let {if (it) {((any as Function0<Unit>)).invoke()
                }
                }
            }
            else -> {
                ((anySecond as Boolean)).let {if (it) {((any as FocusRequester)).b()
                }
                }
            }
        }
    }

    override fun invoke() {
        call_invoke()
    }
}
