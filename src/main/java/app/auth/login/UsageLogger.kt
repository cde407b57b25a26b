/*
 * Adapts Facebook's login callback to one onResult function, wrapping each outcome in the app's
 * Success or Failure type.
 */
package app.auth.login

import app.resource.Failure
import app.resource.Success
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import java.util.concurrent.CancellationException
import social.FacebookAccess

/** The Facebook login button's callback: hands the access token (or the failure) to onResult. */
class UsageLogger(private val onResult: (Any?) -> Unit) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        onResult(Success<FacebookAccess>(result.accessToken))
    }

    /**
     * A cancel is reported as a Failure carrying a CancellationException, so callers handle it
     * through the same path as an error.
     */
    override fun onCancel() {
        onResult(Failure<FacebookAccess>(null, CancellationException("Facebook login was cancelled")))
    }

    override fun onError(error: FacebookException) {
        onResult(Failure<FacebookAccess>(null, error))
    }
}
