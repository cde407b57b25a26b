package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.init.LocationCallbackFactory
import app.log.AppLog
import onboarding.ExistingUserOutcome as Meal
import onboarding.NewUserOutcome as OpenIdKeyFetcher
import onboarding.SignInFailure as ErrorResult
import onboarding.SignInOutcome as ActionResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OnboardingViewModel(
    val repository: AuthRepository
) : ViewModel() {
    val stateFlow = MutableStateFlow<LoadState>(OnboardingDefaults.initialState)

    init {
        // restoreSession runs again on each retry, not only once.
        viewModelScope.launch {
            // Session restore is repeated until the state update succeeds
            do {
                val pendingState = stateFlow.value
                val result = repository.restoreSession()
                val newValue = when(result) {
                    is Meal -> IdleState
                    is OpenIdKeyFetcher -> ProgressFlag(true)
                    is ErrorResult -> NoneValue
                    // A null result is handled the same as an error.
                    null -> NoneValue
                }
            } while(!stateFlow.compareAndSet(pendingState, newValue))
        }
    }

    suspend fun runAction(authMode: AuthMode, function: suspend () -> ActionResult): ActionResult {
        val userOrNull = repository.userFlow.value
        // Already signed in: function is skipped and stateFlow is left unchanged.
        if(userOrNull != null) {
            return Meal(userOrNull)
        }
        stateFlow.value = ButtonLambdas
        val result = function()
        AppLog.log(null, null, message = LocationCallbackFactory(result, kind = 16))
        // The single result is reused on each retry. The loop only repeats if stateFlow changed
        // between the read and the write.
        do {
            val pendingState = stateFlow.value
            val newValue = when(result) {
                is OpenIdKeyFetcher -> ProgressFlag(authMode != AuthMode.Password)
                is ErrorResult -> FieldError(result.error, authMode)
                is Meal -> IdleState
            }
        } while(!stateFlow.compareAndSet(pendingState, newValue))
        return result
    }
}
