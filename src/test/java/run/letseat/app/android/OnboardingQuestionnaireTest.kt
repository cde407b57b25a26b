/*
 * Exercises LoginEntry, the onboarding questionnaire model, against the test backend as a freshly
 * created account. newAccount calls availability with the account's id token, then builds
 * LoginEntry and pumps the main looper until its state is a ListHolder; page reads the
 * OnboardingState inside it. Tests fill pages through OnboardingUpdateFunction, check page
 * completion, submit, and read the saved session and user back through a new repository.
 */
package run.letseat.app.android

import android.os.Looper
import app.model.UserService
import app.resource.Failure
import app.resource.ListHolder
import app.resource.Success
import app.restaurant.catalog.AvailabilityQuery
import app.restaurant.catalog.RestaurantRepository
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import onboarding.LoginEntry
import onboarding.OnboardingPhase
import onboarding.OnboardingState
import onboarding.OnboardingUpdateFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding questionnaire (LoginEntry) against the backend stand-in, as a just signed-up account. */
@RunWith(RobolectricTestRunner::class)
class OnboardingQuestionnaireTest : ApiTest() {

    private fun newAccount(): LoginEntry = runBlocking {
        val api = api("auth-newbie")
        // This call with a fresh id token is made before LoginEntry is built, which then loads its
        // state for that account.
        RestaurantRepository(api).fetchAvailability(AvailabilityQuery(idToken("auth-newbie", "newbie@example.com")))
        val entry = LoginEntry(RestaurantRepository(api), UserService(api))
        // Under Robolectric the main looper only runs when idled by hand, so without this loop the
        // state would never leave its initial value.
        while (entry.state.value !is ListHolder) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        entry
    }

    /**
     * Casts without checking, which is valid only after newAccount has waited for a ListHolder.
     */
    private val LoginEntry.page get() = (state.value as ListHolder).data as OnboardingState

    @Test fun submitsAllFourPages() = runBlocking {
        val entry = newAccount()
        assertEquals(OnboardingPhase.Name, entry.page.phase)
        entry.update { it.copy(pendingName = "Nina New") }
        // Each function takes a value and a page index. As the assertions below show, "Egg" at 0
        // ends up in allergies, "Greek" at 2 in cuisines and "Friend" at 1 as referralSource.
        entry.update { OnboardingUpdateFunction("Egg", 0)(it) as OnboardingState }
        entry.update { OnboardingUpdateFunction("Greek", 2)(it) as OnboardingState }
        entry.update { OnboardingUpdateFunction("Friend", 1)(it) as OnboardingState }
        entry.update { OnboardingUpdateFunction("BOB2", 3)(it) as OnboardingState }
        // The result is checked through a new repository, not through entry's own state.
        assertTrue(entry.submit() is Success)
        val api = api("auth-newbie")
        val saved = RestaurantRepository(api).fetchSession()
        assertEquals(listOf("Egg") to listOf("Greek"), saved.allergies to saved.cuisines)
        assertEquals("Nina New" to "Friend", RestaurantRepository(api).fetchSelfUser().name to saved.referralSource)
    }

    @Test fun pageRules() {
        val entry = newAccount()
        // A new account starts on the name page with nothing filled in, so the page is incomplete.
        assertFalse(entry.page.isPhaseComplete())
        entry.update { it.copy(pendingName = "Nina", phase = OnboardingPhase.Referral) }
        entry.update { OnboardingUpdateFunction("Friend", 1)(it) as OnboardingState }
        // Choosing "Friend" on the referral page with no friend code leaves it incomplete.
        // Replacing it with "Flyer" at the same index completes the page.
        assertFalse(entry.page.isPhaseComplete())
        entry.update { OnboardingUpdateFunction("Flyer", 1)(it) as OnboardingState }
        assertTrue(entry.page.isPhaseComplete())
    }

    @Test fun unknownFriendCodeIsRefused() = runBlocking {
        val entry = newAccount()
        // Sets the referral fields directly with a code the backend does not know. submit returns
        // a Failure whose error cause is the client exception carrying the status.
        entry.update { it.copy(pendingName = "Nina", referralSource = "Friend", referralCode = "NOPE") }
        val result = entry.submit()
        assertEquals(404, ((result as Failure).error?.cause as ClientRequestException).response.status.value)
    }
}
