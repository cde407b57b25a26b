/*
 * Renders the referral-source dropdown as a Compose lambda that takes a scope, a Composer and an
 * Int of change flags, with a private mode chosen by which public constructor was called. Mode 1
 * draws the anchored field and the menu, passing a new mode-0 instance as the menu content, and
 * that instance emits one item per entry of state.referralSources. The trailing icon, the dismiss
 * handler and every item's MenuSelectAction all receive the same selection MutableState.
 */
package app.auth.login

import Y.*
import U.*
import U.m4_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.labels.LabelText
import app.menus.MenuSelectAction
import onboarding.OnboardingState
import app.states.ExpandedStateAction

/**
 * Content of the "where did you hear about us" dropdown.
 * Mode 0 renders one menu item per option, mode 1 renders the read-only field and the menu inside the box.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownContent private constructor(
    private val mode: Int,
    private val state: OnboardingState,
    private val selection: MutableState<Boolean>,
    private val onSelect: (String) -> Unit,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Only the argument order picks the mode: (state, selection, onSelect) gives mode 1, while the
     * overload below with onSelect and selection swapped gives mode 0, so reordering a call
     * switches modes.
     */
    constructor(state: OnboardingState, selection: MutableState<Boolean>, onSelect: (String) -> Unit) :
        this(1, state, selection, onSelect)

    constructor(state: OnboardingState, onSelect: (String) -> Unit, selection: MutableState<Boolean>) :
        this(0, state, selection, onSelect)

    /**
     * p0 must be the scope for the mode, p1 a Composer and p2 a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val scope = p0 as ColumnScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Masking with 0x51 keeps bits 1, 16 and 64. For changed = 16 the result is 16, so
                // P() alone runs if A() is true. For changed = 17 the result is 17, and the items
                // are rebuilt.
                if ((changed and 0x51) == 16 && composer.A()) {
                    composer.P()
                } else {
                    // An empty set renders no items.
                    for (item in state.referralSources) {
                        val text = g0.b_2.c(-1608810531, LabelText(item, 7), composer)
                        val composerImpl = composer
                        composerImpl.V(233940434)
                        // The non-short-circuit or runs g on both onSelect and item on every
                        // iteration.
                        val invalid = composerImpl.g(onSelect) or composerImpl.g(item)
                        // remembered click handler: select the option and close the menu
                        var onClick = composerImpl.K()
                        // A handler is rebuilt when either argument was flagged or when the
                        // sentinel Y.n_2.a comes back. Otherwise the stored handler is reused for
                        // this item.
                        if (invalid || onClick === Y.n_2.a) {
                            onClick = MenuSelectAction(onSelect, item, selection, 1)
                            composerImpl.f0(onClick)
                        }
                        composerImpl.r(false)
                        C2.d_2.b(text, onClick as () -> Unit, null, null, null, false, null, null, null,
                            composerImpl, 6, 508)
                    }
                }
            }
            else -> {
                val scope = p0 as ExposedDropdownMenuBoxScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // When bits 2, 4 and 8 are all clear, g(scope) fills one in: 4 if it returns true,
                // 2 if not. For changed = 16 with g false, dirty becomes 18.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.g(scope)) 4 else 2)
                } else {
                    changed
                }
                // 0x5b keeps bits 1, 2, 8, 16 and 64. dirty = 18 masks to 18 and can skip, while
                // dirty = 20 masks to 16 and always renders.
                if ((dirty and 0x5b) == 18 && composer.A()) {
                    composer.P()
                } else {
                    // No source chosen yet shows as an empty field.
                    val value = state.referralSource ?: ""
                    val modifier = k0.o_2.b
                    // The field anchors the menu through the box scope's menuAnchor.
                    val fieldModifier = with(scope) {
                        modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth()
                    }
                    m4_2.b(value, NoOpHandler(5), fieldModifier, false, true, null, null, null, null,
                        g0.b_2.c(-1811345084, TrailingIconContent(selection, 1), composer), null, null, null, false,
                        null, null, null, true, 0, 0, null, null, null, composer, 805330992, 12582912, 0, 8257000)
                    val expanded = selection.value
                    val composerImpl = composer
                    composerImpl.V(64465303)
                    // remembered dismiss handler
                    var onDismiss = composerImpl.K()
                    // Unlike onClick above, only the sentinel comparison decides here, so the
                    // first ExpandedStateAction stored stays in use.
                    if (onDismiss === Y.n_2.a) {
                        onDismiss = ExpandedStateAction(selection, 5)
                        composerImpl.f0(onDismiss)
                    }
                    composerImpl.r(false)
                    // The last flags shift dirty left by three and keep bits 16 to 64. For
                    // example, dirty = 4 gives 6 or 32 = 38, and dirty = 18 gives 6 or 16 = 22.
                    scope.a(expanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f, null,
                        g0.b_2.c(-699484579, ExposedDropdownContent(state, onSelect, selection), composerImpl),
                        composerImpl, 48, 6 or ((dirty shl 3) and 0x70), 1020)
                }
            }
        }
    }
}
