/*
 * Supplies composable content for the booking menu, with kind choosing the branch: a switch for
 * state.persons, a lazy list item holding a ButtonBar, or a flow row of meal type chips. Each
 * branch reads the captured state and reports edits through onUpdate with a changed copy, never
 * altering state itself. Callers pass a scope, a Composer and a changed bit mask, and each branch
 * checks that mask first so it can skip drawing when its inputs are unchanged.
 */
package app.ui.booking

import U.N0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.ButtonBar
import app.components.LabeledSwitch
import app.employee.MealType
import app.init.MapLambda
import app.reservation.ui.OptionLabel
import app.sync2.BookingState
import kotlin.jvm.functions.Function3
import C.b

/**
 * kind is fixed at construction: 0 draws the switch, 2 the chip row, and 1 or any other value a
 * lazy item through renderItem.
 */
class MenuContentBuilder(
    val kind: Int,
    val onUpdate: (BookingState) -> Unit,
    val state: BookingState
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Reached only from invoke's lazy item branches, so kind is never 0 or 2 here; kind 1 wraps
     * MenuSectionContent(1, ...) in a Column, and other kinds draw MenuSectionContent(2, ...)
     * without one.
     */
    @androidx.compose.runtime.Composable
    fun renderItem(item: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // Nothing to recompose when the inputs are unchanged
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Column(modifier = e_2.d(Modifier, 1.0f)) {
                    ButtonBar(
                        options = 48,
                        listPairs = 1,
                        composer = composer,
                        segment2 = null,
                        content = g0.b_2.c(-933699674, MenuSectionContent(1, onUpdate, state), composer)
                    )
                }
            }
            else -> {
                // 0x51 keeps bits 0, 4 and 6, and the result is 16 only when bit 4 alone is set:
                // changed = 16 may skip, while changed = 17 gives 17 and draws.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                ButtonBar(
                    options = 48,
                    listPairs = 1,
                    composer = composer,
                    segment2 = null,
                    content = g0.b_2.c(1483426472, MenuSectionContent(2, onUpdate, state), composer)
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> { val scope = p1 as RowScope; val composer = p2 as Composer; val mask = (p3 as Number).toInt()
                if ((mask and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same flag sets both the label and the selection, so
                    // OptionChangeHandler(0) flips them together.
                    val accelerated = state.persons
                    LabeledSwitch(label = if (accelerated) "Let's Eat" else "Normal", selected = accelerated,
                        onClick = OptionChangeHandler(0, onUpdate, state), composer = composer, changed = 0)
                }
            }
            1 -> { val item = p1 as LazyItemScope; val composer = p2 as Composer; val mask = (p3 as Number).toInt()
                Y.call(composer) { renderItem(item, composer, mask) }
            }
            2 -> { val row = p1 as FlowRowScope; val composer = p2 as Composer; val mask = (p3 as Number).toInt()
                // The row scope counts as an input only when the caller did not report its state
                var dirty = mask
                if ((mask and 0xe) == 0) {
                    dirty = mask or (if (composer.changed(row)) 4 else 2)
                }
                // 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 means bits 1 and 4 only: mask 16 with
                // an unchanged row gives dirty 18 and may skip, but a changed row gives 20, masked
                // to 16, so the chips redraw.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else Y.call(composer) {
                    for (mealType in MealType.entries) {
                        val chipModifier = (row as FlowRowScope).b(Modifier, true)
                        Box(modifier = chipModifier, contentAlignment = Alignment.Center) {
                            // Unknown still gets an empty Box; any other entry's chip is selected
                            // when it equals state.mealType.
                            if (mealType != MealType.Unknown) {
                                N0_2.c(
                                    mealType == state.mealType,
                                    app.init.MapLambda(onUpdate, state, mealType, 3),
                                    g0.b_2.c(706105302, OptionLabel(mealType, 1), composer),
                                    null, false, null, null, null, null, null, null, null,
                                    composer, 384, 0, 4088
                                )
                            }
                        }
                    }
                }
            }
            else -> { val item = p1 as LazyItemScope; val composer = p2 as Composer; val mask = (p3 as Number).toInt()
                Y.call(composer) { renderItem(item, composer, mask) }
            }
        }
    }
}
