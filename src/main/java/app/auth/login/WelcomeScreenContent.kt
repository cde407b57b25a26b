/*
 * Lays out the welcome screen: a heading, a gap, an animated area and a footer note held at the
 * bottom. The animated area follows the Async target and passes every callback and shared state
 * unchanged to AnimatedAuthStateContent, which shows the loading spinner, the error message or the
 * onboarding form.
 */
package app.auth.login

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.mutation.MutationState
import kotlinx.coroutines.CoroutineScope
import app.resource.Async

/**
 * Keeps no state itself; inputState and acceptedTerms belong to the caller and are only passed
 * down.
 */
@Composable
fun WelcomeScreenContent(
    target: Async,
    formState: MutationState,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConfirmChanged: (String) -> Unit,
    onTermsChanged: (String) -> Unit,
    inputState: MutableState<String>,
    onBackClicked: () -> Unit,
    scope: CoroutineScope,
    onSignUpClicked: () -> Unit,
    onForgotClicked: () -> Unit,
    acceptedTerms: MutableState<Boolean>,
) {
    // Fills the whole screen so the weighted spacer near the end has leftover height to take.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Align.Start overrides the parent's centered alignment for the heading only.
            Column(modifier = Modifier.align(Alignment.Start)) {
                Text(text = "Welcome!", style = MaterialTheme.typography.headlineLarge)
                Text(text = "Before we get started...", style = MaterialTheme.typography.headlineSmall)
            }

            // Takes 15 percent of the maximum height offered, e.g. 120 dp when 800 dp is
            // available.
            Spacer(Modifier.fillMaxHeight(0.15f))

            // The lambda draws the state it is given rather than target, because during a
            // transition it is called for the outgoing state as well as the new one.
            AnimatedContent(
                targetState = target,
                transitionSpec = AuthLambdas(6),
                contentKey = AuthLambdas(7),
            ) { state ->
                AnimatedAuthStateContent(
                    state,
                    formState,
                    onEmailChanged,
                    onPasswordChanged,
                    onConfirmChanged,
                    onTermsChanged,
                    inputState,
                    onBackClicked,
                    scope,
                    onSignUpClicked,
                    onForgotClicked,
                    acceptedTerms,
                )
            }
        }

        // Weight 1 claims all remaining height, pushing the footer text to the bottom edge.
        Spacer(Modifier.weight(1f))

        Text(
            text = "You can always update these options in your settings later.",
            modifier = Modifier.padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
