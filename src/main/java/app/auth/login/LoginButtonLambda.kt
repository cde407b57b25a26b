/*
 * The index is fixed at construction, so one class serves several call sites. The button built for
 * index 0 runs on click the same callback that other indices run immediately.
 */
package app.auth.login

import android.content.Context
import com.google.android.gms.common.SignInButton

/**
 * Shared callback: index 0 builds the Google sign-in button, every other index just runs [callback].
 */
class LoginButtonLambda(val index: Int, val callback: Function0<*>) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (index) {
            0 -> {
                // Index 0 requires value to be a Context; any other type throws
                // ClassCastException.
                val ctx = value as Context
                val btn = SignInButton(ctx, null, 0)
                btn.setSize(SignInButton.SIZE_WIDE)
                btn.setColorScheme(SignInButton.COLOR_LIGHT)
                btn.setOnClickListener { callback() }
                return btn
            }
            1 -> {
                callback()
                return Unit
            }
            else -> {
                callback()
                return Unit
            }
        }
    }
}
