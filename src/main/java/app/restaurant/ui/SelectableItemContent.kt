/*
 * Renders a single text label whose form depends on kind: 0 adds 8dp horizontal and 2dp vertical
 * padding, 1 shows plain text, and any other value puts the trimmed text into an offline-guest
 * prompt. Each branch skips when the flags report no change and the composer is skipping.
 */
package app.restaurant.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SelectableItemContent(
  private val text: String,
  private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
  override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        if ((!((changed and 81) == 16 && composer.skipping))) {
          Y.call(composer) { Text(
            text,
            Modifier.padding(8.dp, 2.dp),
          ) }
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if ((!((changed and 81) == 16 && composer.skipping))) {
          Y.call(composer) { Text(text) }
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if ((!((changed and 81) == 16 && composer.skipping))) {
          // For example, "  Table 4 " becomes Add "Table 4" as an offline guest.
          Y.call(composer) { Text("Add \"${text.trim()}\" as an offline guest") }
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
