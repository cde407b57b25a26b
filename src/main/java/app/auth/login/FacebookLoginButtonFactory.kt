/*
 * Builds the login button view for a given Context. It asks for the email and public_profile
 * permissions, uses wrap-content size and converts dp padding to pixels with the supplied density.
 * Unless skipCallbackRegistration is set, it registers a callback wrapping onResult with the
 * shared CallbackManager.
 */
package app.auth.login

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.facebook.CallbackManager
import com.facebook.login.widget.LoginButton

class FacebookLoginButtonFactory(
    val density: Density,
    val skipCallbackRegistration: Boolean,
    val facebookCallbackHandler: CallbackManager,
    val onResult: Function1<Any?, Unit>,
) : Function1<Context, Any> {

    override fun invoke(context: Context): Any {
        val fbLoginButton = LoginButton(context)
        fbLoginButton.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        fbLoginButton.setPermissions("email", "public_profile")
        val horizontalPadding = 16.dp
        val verticalPadding = 10.dp
        // toPx yields a float that toInt truncates, so at density 2.0, 16.dp becomes 32 px and
        // 10.dp becomes 20 px.
        val horizontalPaddingPx = with(density) { horizontalPadding.toPx() }.toInt()
        val verticalPaddingPx = with(density) { verticalPadding.toPx() }.toInt()
        fbLoginButton.setPadding(horizontalPaddingPx, verticalPaddingPx, horizontalPaddingPx, verticalPaddingPx)
        if (!skipCallbackRegistration) {
            val callback = UsageLogger(onResult)
            fbLoginButton.registerCallback(facebookCallbackHandler, callback)
        }
        return fbLoginButton
    }
}
