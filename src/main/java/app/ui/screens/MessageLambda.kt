/*
 * Captures every argument of BookingBarContent.Message. invoke replays them with the given
 * Composer, passing b_2.b1(switchingKey or 0x1) and invalid unchanged as the trailing ints.
 */
package app.ui.screens

import W2.b_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Recomposition callback that invokes [BookingBarContent.Message] again with the captured arguments.
 */
class MessageLambda(
    val message: String?,
    val modifier: Modifier?,
    val icon: ImageVector?,
    val label: String?,
    val secondaryLabel: String?,
    val alignment: Alignment?,
    val onClick: (() -> Unit)?,
    val content: Function2<*, *, *>?,
    switchingKey: Int,
    invalid: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composer: Any?, changed: Any?) {
        composer as Composer
        changed as Int
        // message must be non-null when the callback runs; a null message throws before the
        // composable is called.
        BookingBarContent.Message(
            message!!, modifier, icon, label,
            secondaryLabel, alignment, onClick, content,
            composer, b_2.b1(switchingKey or 0x1), invalid
        )
    }

    val switchingKey: Int = switchingKey
    val invalid: Int = invalid
}
