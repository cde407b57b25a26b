/*
 * LoginEntry holds the questionnaire in a single Async state flow. The flow moves from LoadEmpty
 * to ListHolder(OnboardingState) on success, or to LoadFailure if either fetch throws. update and
 * back only change the page while the flow holds a ListHolder. submit reads the current page and
 * returns a Resource without writing the flow.
 */
package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ContentEntry
import app.model.SubmitReferralRequest
import app.resource.Async
import app.resource.Failure
import app.resource.ListHolder
import app.resource.LoadEmpty
import app.resource.LoadFailure
import app.resource.Resource
import app.resource.Success
import app.restaurant.catalog.FeedEntry
import app.restaurant.catalog.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The onboarding questionnaire: loads the signed-in account, holds the answers page by page and
 * submits them (the referral code first, for "Friend", then the preferences).
 */
class LoginEntry internal constructor(
    private val remote: FeedEntry,
    private val users: ContentEntry,
) : ViewModel() {
    val state = MutableStateFlow<Async>(LoadEmpty)

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Resets to LoadEmpty first, so calling load again shows loading before the new result
            // arrives.
            state.value = LoadEmpty
            state.value = try {
                val user = remote.fetchSelfUser()
                // A new account's name comes from the sign-in (its saved preferences); it prefills the name page.
                val page = OnboardingState(user)
                // The session fetch runs only when the user has no name; a null session name
                // prefills an empty string.
                ListHolder(if (user.name != null) page else page.copy(pendingName = remote.fetchSession().name.orEmpty()))
            } catch (e: Exception) {
                LoadFailure(null, e)
            }
        }
    }

    fun update(transform: (OnboardingState) -> OnboardingState) {
        // Before loading finishes, or after a failure, the transform is skipped and the edit is
        // dropped.
        state.update { if (it is ListHolder) ListHolder(transform(it.data as OnboardingState)) else it }
    }

    /**
     * Steps one page back, clamped at the first page: Cuisines (ordinal 2) becomes Allergies (1),
     * and Name stays Name.
     */
    fun back() = update { it.copy(phase = OnboardingPhase.entries[maxOf(it.phase.ordinal - 1, 0)]) }

    suspend fun submit(): Resource<Any> {
        val page = (state.value as? ListHolder)?.data as? OnboardingState
            ?: return Failure(null, IllegalStateException("The questionnaire has not loaded"))
        return try {
            // The referral goes first; if it throws, the preferences are never sent and a Failure
            // is returned.
            if (page.referralSource == "Friend") {
                users.submitReferral(SubmitReferralRequest(page.referralCode.orEmpty()))
            }
            // A blank typed name falls back to the account's name, then to an empty string.
            val name = page.pendingName.ifBlank { page.partialUser.name.orEmpty() }
            Success(remote.fetchAvailabilityFor(Preferences(name, page.allergies.toList(), page.cuisines.toList(), page.referralSource)))
        } catch (e: Exception) {
            Failure(null, e)
        }
    }
}
