/*
 * Replays one of two ButtonBar blocks with the stored modifier, content and flags. The two public
 * constructors differ only in parameter order and in the kind they fix: 0 for contentBlock and 1
 * for actionBlock. invoke then switches on that kind.
 */
package app.reservations

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.restaurant.widgets.ButtonBar
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ContentWrapper private constructor(
    val modifier: Modifier?,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    constructor(
        modifier: Modifier?,
        content: Function2<Composer, Int, Unit>,
        changed: Int,
        defaults: Int,
    ) : this(modifier, content, changed, defaults, 0)

    constructor(
        onClick: Function2<Composer, Int, Unit>,
        modifier: Modifier?,
        changed: Int,
        defaults: Int,
    ) : this(modifier, onClick, changed, defaults, 1)

    /**
     * The incoming changedValue is not used. The stored changed, with bit 0 set, passes through
     * W2.b_2.b1 and goes to the chosen block together with the stored defaults.
     */
    override fun invoke(composer: Composer, changedValue: Int): Unit = when (kind) {
        0 -> run {
            ButtonBar.contentBlock(W2.b_2.b1(changed or 1), defaults, composer, modifier, content)
        }
        else -> run {
            ButtonBar.actionBlock(W2.b_2.b1(changed or 1), defaults, composer, modifier, content)
        }
    }
}
