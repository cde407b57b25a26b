/*
 * Renders one of two guest screens chosen by the private mode field: a display-mode screen that
 * hands each mode to ModeContentLambda inside an animated transition, or a guest entry form. Both
 * public constructors route into the private one, which stores their arguments in shared untyped
 * slots. invoke casts those slots back to the types its constructor stored, so each slot's meaning
 * depends on mode. The invoke argument is cast the same way, so callers must pass the type that
 * matches the constructor they used.
 */
package app.guest.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.resource.Async
import app.common.ButtonLabel
import app.common.GuestNameField
import E8.LocationModel
import app.guest.search.GuestSuggestionsLambda
import app.search.ViewState as DisplayMode
import app.ui.animation.TransitionLambda
import app.ui.theme.subtleStyle as supportingStyle

/**
 * Holds two composable contents: mode 0 animates the screen body between display modes,
 * mode 1 shows the guest entry form or the party limit notice. The fields are shared,
 * so in mode 0 they hold the display mode, state holder and callbacks instead.
 */
@Suppress("UNCHECKED_CAST")
class GuestInputLambda private constructor(
    private val mode: Int,
    private val onConfirm: () -> Unit,
    private val guestName: Any?,
    private val onNameChange: Function1<*, *>,
    private val enabled: Boolean,
    private val person: Any?,
    private val account: Any?,
    private val onAddGuest: Function<*>,
) {

    /**
     * Selects mode 1 and stores every argument in the slot of the same name, so the form branch
     * reads them back directly.
     */
    constructor(
        onConfirm: () -> Unit,
        guestName: String,
        onNameChange: (String) -> Unit,
        enabled: Boolean,
        person: Async,
        account: Async,
        onAddGuest: Function2<*, *, *>,
    ) : this(1, onConfirm, guestName, onNameChange, enabled, person, account, onAddGuest)

    /**
     * Selects mode 0 and shifts arguments into unrelated slots: onRetry goes to onConfirm,
     * displayMode to guestName, onSelect to onNameChange, stateHolder to person, onAdd to account
     * and onClose to onAddGuest; the mode 0 branch of invoke reverses exactly this mapping.
     */
    constructor(
        displayMode: DisplayMode,
        stateHolder: LocationModel,
        onSelect: (Any?) -> Unit,
        enabled: Boolean,
        onRetry: () -> Unit,
        onAdd: () -> Unit,
        onClose: () -> Unit,
    ) : this(0, onRetry, displayMode, onSelect, enabled, stateHolder, onAdd, onClose)

    /**
     * The argument must be PaddingValues in mode 0 and Boolean otherwise; a mismatched type throws
     * ClassCastException at the cast.
     */
    @Composable
    operator fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val paddingValues = arg as PaddingValues
                // The stored display mode is the animation target, so a new mode value triggers
                // the transition, and each content frame builds a fresh ModeContentLambda from the
                // unpacked slots in its constructor's parameter order.
                AnimatedContent(
                    targetState = guestName as DisplayMode,
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    transitionSpec = TransitionLambda(11),
                ) { displayModeResource ->
                    ModeContentLambda(
                        person as LocationModel,
                        onNameChange as (Any?) -> Unit,
                        enabled,
                        onConfirm,
                        account as () -> Unit,
                        onAddGuest as () -> Unit,
                    )(this, displayModeResource)
                }
            }
            else -> {
                val reachedLimit = arg as Boolean
                // When the limit flag is true, only the notice and confirm button are shown, and
                // the name field and suggestions are not composed at all.
                if (reachedLimit) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = "You've reached the maximum number of party members.",
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.labelLarge,
                        )
                        Button(onClick = onConfirm) { ButtonLabel() }
                        // The fixed 232 dp spacer adds blank space under the button so the notice
                        // column gets extra height below it.
                        Spacer(Modifier.height(232.dp))
                    }
                } else {
                    val name = guestName as String
                    val personState = person as Async
                    val accountState = account as Async
                    // The add callback keeps its unspecified two-argument type and is passed
                    // through uncast to GuestSuggestionsLambda together with the typed name and
                    // both Async states.
                    val onAdd = onAddGuest as Function2<*, *, *>
                    Column {
                        Text(
                            text = "Enter a guest's name or @username",
                            style = MaterialTheme.typography.labelLarge,
                        )
                        Text(
                            text = buildAnnotatedString {
                                append("If the other person doesn't have TableShare, add them as an ")
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append("offline")
                                }
                                append(" guest to choose meals for them.")
                            },
                            style = supportingStyle(MaterialTheme.typography.labelLarge),
                        )
                        Spacer(Modifier.height(16.dp))
                        BoxWithConstraints {
                            GuestNameField(name, onNameChange as (String) -> Unit, enabled)
                        }
                        LazyColumn(
                            content = GuestSuggestionsLambda(name, personState, accountState, onAdd, 5),
                        )
                    }
                }
            }
        }
    }
}
