/*
 * Tracks the sign-in screen's load state in a StateFlow and drives the auth repository. On
 * creation it restores any saved session and maps the outcome to a state. runAction returns early
 * for a user who is already signed in. Otherwise it sets a busy state, runs the given sign-in
 * function, logs the outcome and maps it to a state. Both paths write through compareAndSet
 * retries, so a value is replaced only if no other writer changed it since it was read.
 */
package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.init.LocationCallbackFactory
import app.log.AppLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OnboardingViewModel(
    val repository: AuthRepository
) : ViewModel() {
    val stateFlow = MutableStateFlow<LoadState>(OnboardingDefaults.initialState)

    init {
        viewModelScope.launch {
            // Session restore is repeated until the state update succeeds
            do {
                val pendingState = stateFlow.value
                val result = repository.restoreSession()
                val newValue = when(result) {
                    is ExistingUserOutcome -> IdleState
                    is NewUserOutcome -> ProgressFlag(true)
                    is SignInFailure -> NoneValue
                    null -> NoneValue
                }
            } while(!stateFlow.compareAndSet(pendingState, newValue))
        }
    }

    /**
     * Returns the existing user without calling function when userFlow already holds one.
     */
    suspend fun runAction(authMode: AuthMode, function: suspend () -> SignInOutcome): SignInOutcome {
        val userOrNull = repository.userFlow.value
        if(userOrNull != null) {
            return ExistingUserOutcome(userOrNull)
        }
        // Set before function runs and replaced by the mapped result in the loop below.
        stateFlow.value = ButtonLambdas
        val result = function()
        AppLog.log(null, null, message = LocationCallbackFactory(result, kind = 16))
        do {
            val pendingState = stateFlow.value
            val newValue = when(result) {
                is NewUserOutcome -> ProgressFlag(authMode != AuthMode.Password)
                is SignInFailure -> FieldError(result.error, authMode)
                is ExistingUserOutcome -> IdleState
            }
        } while(!stateFlow.compareAndSet(pendingState, newValue))
        return result
    }
}
