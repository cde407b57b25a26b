package onboarding

/**
 * The login screen's state, driven by OnboardingViewModel. The screen groups the states by the
 * sealed interfaces below: forms, sign-in choices, progress and messages.
 */
sealed interface LoadState

sealed interface FormState : LoadState

sealed interface EntryState : LoadState

sealed interface MenuPage : EntryState

sealed interface LoadEmpty : LoadState

sealed interface LoadRunning : LoadState

sealed interface LoadPending : LoadState

sealed interface MessageState : LoadState {
    val message: String
}

/** The session is still being restored; the first frame waits until this state ends. */
data object LoadingState : LoadEmpty

/** Signed in with a complete account. */
data object IdleState : LoadPending

/** Signed in, but the account still has to go through onboarding; flag is false after a password sign-up. */
data class ProgressFlag(val flag: Boolean) : LoadPending

/** Signed out: the sign-in choices show. */
data object NoneValue : MenuPage

/** A sign-in is running. */
data object ButtonLambdas : LoadRunning

/** The last sign-in failed. */
data class FieldError(val error: Exception, val authMode: AuthMode) : MessageState {
    override val message: String
        get() = error.message ?: "Unable to sign in"
}

object OnboardingDefaults {
    val initialState: LoadState = LoadingState
}

enum class AuthMode {
    Password,
    Google,
    Facebook,
}
