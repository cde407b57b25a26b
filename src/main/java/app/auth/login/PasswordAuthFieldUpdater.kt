package app.auth.login

import onboarding.OnboardingState

class PasswordAuthFieldUpdater(
    private val onPasswordAuthUpdate: (OnboardingState) -> Unit,
    private val state: OnboardingState,
    private val mode: Int,
) : (String) -> Unit {
    // Mode 0 updates the email, any other mode the password.
    override fun invoke(value: String) {
        // Each call copies the state given at construction, never the result of an earlier call.
        onPasswordAuthUpdate(
            when (mode) {
                0 -> state.copyState(email = value)
                else -> state.copyState(password = value)
            }
        )
    }
}
