package C

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** ColumnScope.weight as the compiled form calls it. */
fun ColumnScope.a(modifier: Modifier, weight: Float): Modifier = with(this) { modifier.weight(weight) }

/** RowScope.weight as the compiled form calls it. */
fun RowScope.a(modifier: Modifier, weight: Float): Modifier = with(this) { modifier.weight(weight) }

/** RowScope.weight(1f, fill) as the compiled form calls it on a flow row. */
fun RowScope.b(modifier: Modifier, fill: Boolean): Modifier = with(this) { modifier.weight(1f, fill) }


/** RowScope.alignByBaseline as the compiled form calls it. */
fun RowScope.c(modifier: Modifier): Modifier = with(this) { modifier.alignByBaseline() }
