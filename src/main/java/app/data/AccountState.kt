package app.data

import users.SelfUser

/** Whether someone is signed in with a complete account. */
data class AccountState(val account: SelfUser?)
