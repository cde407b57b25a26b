package onboarding

import users.IncompleteSelfUser
import users.SelfUser

/**
 * How a sign-in or session restore ended: a known account, a new one that still needs
 * onboarding, or a failure.
 */
sealed class SignInOutcome

data class ExistingUserOutcome(val user: SelfUser) : SignInOutcome()

data class NewUserOutcome(val user: IncompleteSelfUser) : SignInOutcome()

data class SignInFailure(val error: Exception) : SignInOutcome()
