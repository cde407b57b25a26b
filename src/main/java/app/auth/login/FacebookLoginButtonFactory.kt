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

    override fun invoke(p0: Context): Any {
        val context = p0
        val fbLoginButton = LoginButton(context)
        // -2 is WRAP_CONTENT for both the width and the height.
        fbLoginButton.layoutParams = ViewGroup.LayoutParams(-2, -2)
        fbLoginButton.setPermissions("email", "public_profile")
        val f = 16.dp
        val f2 = 10.dp
        // Dp values are converted with the given density and truncated, e.g. 16dp at density 2.0
        // gives 32px and 10dp gives 20px.
        val paddingPx = with(density) { f.toPx() }.toInt()
        val paddingPx2 = with(density) { f2.toPx() }.toInt()
        fbLoginButton.setPadding(paddingPx, paddingPx2, paddingPx, paddingPx2)
        // When registration is skipped, this button never delivers results to onResult.
        if (!skipCallbackRegistration) {
            val callback = UsageLogger(onResult)
            fbLoginButton.registerCallback(facebookCallbackHandler, callback)
        }
        return fbLoginButton
    }
}
