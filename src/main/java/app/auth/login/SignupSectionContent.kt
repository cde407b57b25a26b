/*
 * Draws the onboarding questionnaire's section contents and small fixed pieces.
 * SignupSectionContent picks its body by kind and sends every chip tap or text edit to the one
 * onToggle callback, so the caller decides what each string means. The remaining classes supply
 * name-page texts, the dropdown arrow and a handler that discards typing.
 */
package app.auth.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import onboarding.OnboardingState

/**
 * Content of the questionnaire's sections, in compiled form (scope, composer, changed): kind 0 the
 * allergy chips, 1 the cuisine chips, 2 the friend-code field.
 */
class SignupSectionContent(
    private val state: OnboardingState,
    private val onToggle: (String) -> Unit,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    /**
     * The scope argument is ignored; only kind and state decide what is drawn.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = Y.call(composer) {
        // Any kind other than 0 and 1, not only 2, falls to the friend-code field.
        when (kind) {
            // Each option becomes a chip, selected when it is in state.allergies; a tap passes the
            // option string to onToggle.
            0 -> for (option in state.allergyOptions) {
                FilterChip(selected = option in state.allergies, onClick = { onToggle(option) }, label = { Text(option) })
            }
            // Works like kind 0, but over cuisineOptions and cuisines.
            1 -> for (option in state.cuisineOptions) {
                FilterChip(selected = option in state.cuisines, onClick = { onToggle(option) }, label = { Text(option) })
            }
            else -> OutlinedTextField(
                value = state.referralCode ?: "",
                onValueChange = onToggle,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Friend code") },
                singleLine = true,
            )
        }
    }
}

/** Fixed pieces of the name page. */
object SignupSingletons {
    val nameLabel: @androidx.compose.runtime.Composable () -> Unit = { Text("Name") }

    val nameSupportingText: @androidx.compose.runtime.Composable () -> Unit = { Text("How restaurants will see you") }
}

/** The dropdown's arrow, in compiled form (composer, changed). */
class TrailingIconContent(private val selection: MutableState<Boolean>, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The opt-in is needed because ExposedDropdownMenuDefaults is experimental Material 3 API; the
     * arrow follows selection's current value.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) {
        androidx.compose.material3.ExposedDropdownMenuDefaults.TrailingIcon(expanded = selection.value)
    }
}

/** The read-only dropdown field ignores typing. */
class NoOpHandler(private val kind: Int) : (String) -> Unit {
    /**
     * Typed text is dropped, so the field keeps whatever value its caller passes.
     */
    override fun invoke(text: String) = Unit
}
