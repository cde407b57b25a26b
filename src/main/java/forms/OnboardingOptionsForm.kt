/*
 * Lays out the signup questionnaire. OnboardingOptionsForm keeps a HorizontalPager on the page
 * that matches the state's phase. For each page it asks SignupPageContent for content and calls
 * that compiled composable with the pager scope and page index. CenteredContainer centres its
 * content horizontally inside a full-width Box.
 */
package forms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.auth.login.SignupPageContent
import app.resource.Failure
import onboarding.OnboardingPhase
import onboarding.OnboardingState

/**
 * The questionnaire's pages in a pager that follows the state's phase; the user moves with the
 * buttons, not by swiping.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingOptionsForm(
    page: OnboardingState,
    nameText: String,
    error: Failure<*>?,
    onNameChange: (String) -> Unit,
    onAllergiesChange: (String) -> Unit,
    onFoodChange: (String) -> Unit,
    buttons: @Composable () -> Unit,
    onHearAboutChange: (String) -> Unit,
    onFriendChange: (String) -> Unit,
) {
    // Starts on the current phase's ordinal, so the first frame needs no scroll; there is one page
    // per OnboardingPhase entry, so each phase ordinal is also its page index.
    val pagerState = rememberPagerState(page.phase.ordinal) { OnboardingPhase.entries.size }
    // Restarts whenever the phase changes and animates to its page; for example, a phase with
    // ordinal 2 scrolls to the third page.
    LaunchedEffect(page.phase) { pagerState.animateScrollToPage(page.phase.ordinal) }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        userScrollEnabled = false,
        verticalAlignment = Alignment.Top,
    ) { index ->
        SignupPageContent(page, nameText, onNameChange, buttons as (Composer, Int) -> Unit, onAllergiesChange, onFoodChange, error, onHearAboutChange, onFriendChange)
            .invoke(this, index, currentComposer, 0)
    }
}

@Composable
fun CenteredContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        content()
    }
}
