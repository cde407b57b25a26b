package app.labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A text label in compiled form (composer, changed). */
class LabelText(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Y.call(composer) { Text(text) }
}
