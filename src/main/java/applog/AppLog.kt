@file:JvmName("AppLog")

package applog

import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import state.NavState

@Composable
fun rememberNavState(): NavState = remember { NavState(SnackbarHostState()) }

/** material3 Card with a click action; only onClick, modifier, enabled and content (a compiled ColumnScope lambda) are read. */
@Composable
fun card(
    onClick: () -> Unit, modifier: Modifier? = null, enabled: Boolean = true, shape: Any? = null, colors: Any? = null, elevation: Any? = null,
    border: Any? = null, interactionSource: Any? = null, unused: Any? = null, content: Any,
) {
    Card(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled, content = Y.with1<ColumnScope>(content))
}
