package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A form section of the booking bar holding [content]. */
@Suppress("UNCHECKED_CAST")
fun ButtonBar(options: Int, listPairs: Int, composer: Composer, segment2: Modifier?, content: Any) =
    Y.call(composer) {
        Column((segment2 ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) { (content as @Composable () -> Unit)() }
    }

/** A switch with its label before it. */
fun LabeledSwitch(label: String, selected: Boolean, onClick: kotlin.jvm.functions.Function1<Any?, Unit>, composer: Composer, changed: Int) =
    Y.call(composer) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label)
            Switch(checked = selected, onCheckedChange = { onClick(it) })
        }
    }

/** The facade that compiled-form callers name as `ButtonBar.x(...)`; its composables are extensions beside it. */
object ButtonBar
