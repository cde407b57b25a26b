package app.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A failed load's message in its compiled form (the other arguments are left at their defaults). */
object BookingBarContent {
    fun render(error: Throwable?, modifier: Modifier?, a: Any?, b: Any?, c: Any?, composer: Composer, changed: Int, mask: Int) = Y.call(composer) {
        Text(error?.message ?: "Something went wrong", (modifier ?: Modifier).padding(16.dp), color = MaterialTheme.colorScheme.error)
    }
}
