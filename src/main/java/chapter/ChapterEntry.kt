/*
 * View model behind the profile. Its state joins the repository's user flow with a local deletion
 * status: no user gives IdleState, a user with no status gives LoadingState, and otherwise it
 * gives DeletingState with the status. Repeated delete() calls move the status from null to
 * Confirm, then to Deleting, and finally back to null or to Failed. dismiss() returns it to null
 * except during Deleting.
 */
package chapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.model.UserProfile
import app.account.state.AccountState
import app.account.state.DeletingState
import app.account.state.DeletionStatus
import app.account.state.IdleState
import app.account.state.LoadingState
import app.auth.AuthRepository
import app.auth.signOutLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The profile: the signed-in user, sign-out and account deletion. The first delete() asks for
 * confirmation, the second one deletes; dismissing is refused while the deletion runs.
 */
class ChapterEntry(private val repository: AuthRepository) : ViewModel() {
    /**
     * null means no deletion is under way. Only delete and dismiss write this value.
     */
    private val deletion = MutableStateFlow<DeletionStatus?>(null)

    val state: StateFlow<AccountState> = combine(repository.userFlow, deletion) { user, status ->
        when {
            user == null -> IdleState
            status == null -> LoadingState(UserProfile(user.name, "@${user.username}"))
            else -> DeletingState(UserProfile(user.name, "@${user.username}"), status)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, IdleState)

    fun signOut(onDone: () -> Unit) {
        viewModelScope.launch {
            // signOutLambda(repository) returns a function that is then called. onDone runs only
            // after that call returns, so an exception there skips onDone.
            signOutLambda(repository)()
            onDone()
        }
    }

    fun delete(onDone: () -> Unit) {
        when (deletion.value) {
            // The first press only asks for confirmation.
            null -> deletion.value = DeletionStatus.Confirm
            // Presses during Deleting are ignored, so the delete request is never sent twice at
            // once.
            DeletionStatus.Deleting -> Unit
            else -> viewModelScope.launch {
                deletion.value = DeletionStatus.Deleting
                deletion.value = try {
                    repository.deleteAccount()
                    // onDone runs only on success, before the status resets to null. An exception
                    // from deleteAccount or from onDone sets Failed.
                    onDone()
                    null
                } catch (e: Exception) {
                    DeletionStatus.Failed
                }
            }
        }
    }

    fun dismiss() {
        // Closing is refused during Deleting, so the status cannot be cleared while the request
        // runs.
        if (deletion.value != DeletionStatus.Deleting) deletion.value = null
    }
}
