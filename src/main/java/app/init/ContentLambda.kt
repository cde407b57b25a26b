/*
 * Turns one class into many composable bodies. An instance captures two untyped values, a changed
 * mask and a kind. When Compose invokes it with a Composer, invoke picks the branch for kind,
 * casts the captured values to that branch's types and calls either a destination's Content or
 * DateSection. Nothing checks the kind against the captured values before invoke, so a caller that
 * pairs them wrongly gets a ClassCastException during composition. The file-level Suppress
 * silences Kotlin's invisible-member and invisible-reference errors, so declarations normally
 * hidden from this module can be used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.init

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import booking.DateSection
import destinations.AlphaDestination
import destinations.BetaDestination
import destinations.DeltaDestination
import destinations.EpsilonDestination
import destinations.EtaDestination
import destinations.GammaDestination
import destinations.IotaDestination
import destinations.KappaDestination
import destinations.LambdaDestination
import destinations.MuDestination
import destinations.NuDestination
import destinations.OmicronDestination
import destinations.ThetaDestination
import destinations.XiDestination
import destinations.ZetaDestination
import app.sync2.BookingState as ScreenState
import screens.ScreenScope

/**
 * Composable body selected by kind. first and second must hold the types that kind casts to. kind
 * 0 (maps-compose's listener node, not served) throws, 1 to 15 each render one destination's Content in the given
 * ScreenScope, and any other kind, including negatives, renders DateSection.
 */
class ContentLambda(
    val first: Any?,
    val changed: Int,
    val kind: Int,
    val second: Any?,
) : (Composer, Int) -> Unit {
    /**
     * The changedFlags argument is ignored. Every branch but kind 0 passes on the captured changed mask with
     * its low bit set, through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The when matches kind by value, so the order of the branches does not matter and each
        // kind reaches exactly one branch.
        when (kind) {
            0 -> {
                val callback = first as Function0<*>
                val factory = second as Function0<*>
                throw UnsupportedOperationException("maps-compose MapClickListenerComposeNode")
            }
            // Kinds 1 to 15 share one shape and differ only in the destination type that first is
            // cast to, while second is a ScreenScope in each of them. Adding a destination means
            // adding a branch with a new kind and having callers build ContentLambda with that
            // number.
            1 -> {
                val destination = first as AlphaDestination
                val scope = second as ScreenScope
                // with(destination) makes the destination an implicit receiver for the call, and
                // scope is the explicit receiver of Content. The mask is changed or 1, so changed
                // 4 goes on as 5, while changed 5 stays 5, before updateChangedFlags sees it.
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            2 -> {
                val destination = first as BetaDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            3 -> {
                val destination = first as GammaDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            4 -> {
                val destination = first as DeltaDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            5 -> {
                val destination = first as EpsilonDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            6 -> {
                val destination = first as ZetaDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            7 -> {
                val destination = first as EtaDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            8 -> {
                val destination = first as ThetaDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            9 -> {
                val destination = first as IotaDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            10 -> {
                val destination = first as KappaDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            11 -> {
                val destination = first as LambdaDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            12 -> {
                val destination = first as MuDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            13 -> {
                val destination = first as NuDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            14 -> {
                val destination = first as XiDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            15 -> {
                val destination = first as OmicronDestination
                val scope = second as ScreenScope
                with(destination) { scope.Content(composer, updateChangedFlags(changed or 1)) }
            }
            else -> {
                // This is the only branch that does not cast first to a destination type: first
                // must be a booking state (ScreenState) and second a DatePickerState.
                val state = first as ScreenState
                val dateState = second as DatePickerState
                // Both casts run before DateSection, so a wrong capture fails here before this
                // lambda emits anything to composer.
                DateSection(state, dateState, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
