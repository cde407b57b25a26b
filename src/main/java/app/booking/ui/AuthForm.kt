/*
 * Draws the email sign-in screen. For any LoadState that is not a BookmarkItem, AuthForm shows
 * only two entry buttons, each calling onSignUp with the mode to open. Inside the form it shows
 * the fields, a back or cancel button, the submit button and, in sign-in mode, a switch to
 * sign-up. AuthMessage shows a message colored by its MessageTone, with a button that calls
 * onAction.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth.login.BackButtonLabel
import app.auth.login.BackOutlinedButtonContent
import app.auth.login.CancelButtonContent
import app.auth.login.PasswordSignInButtonContent
import app.auth.login.SignUpButtonContent
import app.auth.login.SignUpTextButtonContent
import app.ui.theme.MessageTone
import onboarding.BookmarkItem
import onboarding.LoadState

/**
 * The sign-in choices (signed out) or the email and password form. Submitting the form is
 * onSignUp(isSignUp) again; the other value switches between sign-in and sign-up.
 */
@Composable
fun AuthForm(
    state: LoadState,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    onSignUp: (Boolean) -> Unit,
    onEmail: (String) -> Unit,
    onPassword: (String) -> Unit,
    onUsername: (String) -> Unit = {},
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // onSignUp(false) asks for sign-in and onSignUp(true) for sign-up.
        if (state !is BookmarkItem) {
            Button(onClick = { onSignUp(false) }, modifier = Modifier.fillMaxWidth(), content = PasswordSignInButtonContent)
            TextButton(onClick = { onSignUp(true) }, content = SignUpTextButtonContent)
            // Returning from the column skips the form, and the smart cast to BookmarkItem below
            // depends on this check.
            return@Column
        }
        // A non-null pending marks a running request; every button below is disabled while it
        // runs, but the text fields stay editable.
        val running = state.pending != null
        // The name field appears only in sign-up mode; inputError turns it red and adds the
        // three-character hint.
        if (state.isSignUp) {
            OutlinedTextField(
                value = state.username,
                onValueChange = onUsername,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Name") },
                isError = state.inputError,
                supportingText = if (state.inputError) ({ Text("Enter at least 3 characters") }) else null,
                singleLine = true,
            )
        }
        // ImeAction.Next moves focus on to the password field.
        OutlinedTextField(
            value = state.email,
            onValueChange = onEmail,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Email") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            singleLine = true,
        )
        // The keyboard's Done key calls onSubmit, whereas the Register or Login button calls
        // onSignUp with the current mode.
        OutlinedTextField(
            value = state.password,
            onValueChange = onPassword,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSubmit() }),
            singleLine = true,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // While running, the back button shows the cancel content instead, but it is still
            // wired to onBack.
            OutlinedButton(onClick = onBack, enabled = !running, content = if (running) CancelButtonContent else BackOutlinedButtonContent)
            // Sends the current mode back: true when the label reads Register, false when it reads
            // Login.
            Button(onClick = { onSignUp(state.isSignUp) }, enabled = !running) {
                Text(if (state.isSignUp) "Register" else "Login")
            }
        }
        // Only sign-in mode offers the switch to sign-up, which calls onSignUp(true).
        if (!state.isSignUp) {
            TextButton(onClick = { onSignUp(true) }, enabled = !running, content = SignUpButtonContent)
        }
    }
}

/** A message with a button that goes back to the sign-in choices. */
@Composable
fun AuthMessage(message: String, tone: MessageTone, onAction: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Error tone uses the theme's error color; any other tone uses onSurface.
        Text(
            message,
            color = if (tone == MessageTone.Error) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        Button(onClick = onAction, content = BackButtonLabel)
    }
}
