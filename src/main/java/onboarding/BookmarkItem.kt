package onboarding

import app.resource.Resource

/**
 * The email and password form; username is asked for on sign-up only. pending is set while the
 * submission runs.
 */
data class BookmarkItem(
    val username: String,
    val isSignUp: Boolean,
    val inputError: Boolean,
    val email: String = "",
    val password: String = "",
    val pending: Resource<Unit>? = null,
) : FormState
