package forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resource.Failure
import onboarding.OnboardingPhase
import onboarding.OnboardingState

/**
 * The questionnaire's pages in a pager that follows the state's phase; the user moves with the
 * buttons, not by swiping.
 */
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
    val pagerState = rememberPagerState(page.phase.ordinal) { OnboardingPhase.entries.size }
    LaunchedEffect(page.phase) { pagerState.animateScrollToPage(page.phase.ordinal) }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        userScrollEnabled = false,
        verticalAlignment = Alignment.Top,
    ) { index ->
        // app/auth/login/SignupPageContent.kt (compiled form) draws these pages once the Compose adapters it calls
        // exist; until then this source form shows the same pages.
        OnboardingPage(OnboardingPhase.entries[index], page, nameText, onNameChange, onAllergiesChange, onFoodChange, error, onHearAboutChange, onFriendChange, buttons)
    }
}

@Composable
fun CenteredContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        content()
    }
}

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun OnboardingPage(
    phase: OnboardingPhase,
    state: OnboardingState,
    nameText: String,
    onNameChange: (String) -> Unit,
    onAllergiesChange: (String) -> Unit,
    onFoodChange: (String) -> Unit,
    error: Failure<*>?,
    onHearAboutChange: (String) -> Unit,
    onFriendChange: (String) -> Unit,
    buttons: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        when (phase) {
            OnboardingPhase.Name -> {
                Text("What's your name?", style = MaterialTheme.typography.titleLarge)
                OutlinedTextField(
                    value = nameText, onValueChange = onNameChange, modifier = Modifier.fillMaxWidth(),
                    readOnly = !state.partialUser.name.isNullOrBlank(), label = { Text("Name") }, singleLine = true,
                )
            }
            OnboardingPhase.Allergies, OnboardingPhase.Cuisines -> {
                val allergies = phase == OnboardingPhase.Allergies
                Text(if (allergies) "Allergies" else "What kind of food do you like?", style = MaterialTheme.typography.titleLarge)
                Text(
                    if (allergies) "This information will be shared with restaurants when you make a reservation."
                    else "We'll occasionally let you know about new restaurants around you.",
                    Modifier.padding(bottom = 16.dp), style = MaterialTheme.typography.labelMedium,
                )
                FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (option in if (allergies) state.allergyOptions else state.cuisineOptions) {
                        val chosen = option in (if (allergies) state.allergies else state.cuisines)
                        FilterChip(chosen, { (if (allergies) onAllergiesChange else onFoodChange)(option) }, { Text(option) })
                    }
                }
            }
            OnboardingPhase.Referral -> {
                Text("Where did you hear about us?", style = MaterialTheme.typography.titleLarge)
                val expanded = remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(expanded.value, { expanded.value = it }) {
                    OutlinedTextField(
                        value = state.referralSource ?: "", onValueChange = {}, readOnly = true, singleLine = true, label = { Text("Source") },
                        modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded.value) },
                    )
                    ExposedDropdownMenu(expanded.value, { expanded.value = false }) {
                        for (item in state.referralSources) {
                            DropdownMenuItem(text = { Text(item) }, onClick = { onHearAboutChange(item); expanded.value = false })
                        }
                    }
                }
                if (state.referralSource == "Friend") {
                    OutlinedTextField(
                        value = state.referralCode ?: "", onValueChange = onFriendChange, modifier = Modifier.fillMaxWidth(),
                        label = { Text("Friend code") }, singleLine = true,
                    )
                }
                if (error != null) {
                    Text(error.error.message ?: "Something went wrong", color = MaterialTheme.colorScheme.error)
                }
            }
        }
        buttons()
    }
}
