/*
 * Text-change callback that puts the typed value into one field of the held BookmarkItem and
 * reports it.
 */
package app.auth.login

import onboarding.BookmarkItem
import onboarding.LoadState

/**
 * Being a (String) -> Unit, it can serve as an input handler.
 */
class PasswordAuthFieldUpdater(
    private val onPasswordAuthUpdate: (LoadState) -> Unit,
    private val state: BookmarkItem,
    private val mode: Int,
) : (String) -> Unit {
    // Mode 0 updates the email, any other mode the password.
    override fun invoke(value: String) {
        onPasswordAuthUpdate(
            when (mode) {
                0 -> state.copy(email = value)
                else -> state.copy(password = value)
            }
        )
    }
}
