package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The employee search button's content: the search icon SearchBarContent shows when the search is disabled. */
object Icons {
    @JvmField
    val c: @Composable () -> Unit = { Icon(ErrorReporter.searchIcon, "Search employees") }
}
