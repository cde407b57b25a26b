package app.account.model

data class UserProfile(val title: String, val subtitle: String)

/** Shown as a second profile button when the account works at a restaurant. */
data class ExtraInfo(val workplaces: Int)
