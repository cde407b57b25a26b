/*
 * Draws the fixed branding at the top of the login screen and animates between auth states below
 * it. The logo is limited to 60% of the width and carries top padding, followed by the app name,
 * the tagline and a 16dp gap.
 */
package app.auth.login

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.brand.logoPainter
import onboarding.LoadState

@Composable
internal fun LoginHeader(
    state: LoadState,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    onSignUp: (Boolean) -> Unit,
    onEmail: (String) -> Unit,
    onPassword: (String) -> Unit,
    onUsername: (String) -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = logoPainter(),
            contentDescription = "Dine Now logo",
            modifier = Modifier.fillMaxWidth(0.6f).padding(top = 12.dp),
            contentScale = ContentScale.FillHeight,
        )
        Text("Dine Now", style = MaterialTheme.typography.displayMedium)
        Text("The restaurant fast-pass.", style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.height(16.dp))
        // Each new state becomes a target. AnimatedAuthContent receives both the latest state and
        // the state drawn in this frame, so a form is always filled with current input.
        AnimatedContent(targetState = state, contentKey = AuthLambdas(26)) { animatedState ->
            AnimatedAuthContent(state, animatedState, onBack, onSubmit, onSignUp, onEmail, onPassword, onUsername)
        }
    }
}
