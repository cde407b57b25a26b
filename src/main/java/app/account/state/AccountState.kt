package app.account.state

import app.account.model.ExtraInfo
import app.account.model.UserProfile

/** The profile screen's state: signed in (LoadingState, DeletingState while deleting) or signed out (IdleState). */
sealed interface AccountState

open class LoadingState(val profile: UserProfile, val extra: ExtraInfo?) : AccountState

class DeletingState(profile: UserProfile, extra: ExtraInfo?, val status: DeletionStatus) : LoadingState(profile, extra)

data object IdleState : AccountState

enum class DeletionStatus {
    Confirm,
    Deleting,
    Failed,
}
