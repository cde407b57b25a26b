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
  override fun invoke(p1: Any?, p2: Composer, p3: Int) {
    // kind picks the variant: 0 shows padded text, 1 shows plain text, and any other value shows
    // the offline-guest prompt.
    when (kind) {
      0 -> {
        if ((!((p3 and 81) == 16 && p2.skipping))) {
          val text = text
          Y.call(p2) { Text(
            text,
            Modifier.padding(8.dp, 2.dp),
          ) }
        } else {
          p2.skipToGroupEnd()
        }
      }
      1 -> {
        if ((!((p3 and 81) == 16 && p2.skipping))) {
          val text = text
          Y.call(p2) { Text(text) }
        } else {
          p2.skipToGroupEnd()
        }
      }
      else -> {
        if ((!((p3 and 81) == 16 && p2.skipping))) {
          val text = text
          // Only the prompt trims, so surrounding spaces in text never appear inside the quotes.
          Y.call(p2) { Text("Add \"${text.trim()}\" as an offline guest") }
        } else {
          p2.skipToGroupEnd()
        }
      }
    }
  }
}
