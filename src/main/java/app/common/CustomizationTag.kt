package app.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.guest.ui.CustomizableCard

/** The "Customizable" tag of a meal that has customizations. */
@Composable
fun ColumnScope.CustomizationTag() {
    CustomizableCard.render(this, currentComposer, 0)
}
