package app.account.state

import app.account.model.UserProfile

/** The profile screen's state: signed in (LoadingState, DeletingState while deleting) or signed out (IdleState). */
sealed interface AccountState

open class LoadingState(val profile: UserProfile) : AccountState

class DeletingState(profile: UserProfile, val status: DeletionStatus) : LoadingState(profile)

data object IdleState : AccountState

enum class DeletionStatus {
    Confirm,
    Deleting,
    Failed,
}
