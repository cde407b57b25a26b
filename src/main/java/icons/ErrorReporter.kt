package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** The search icon for the compiled-form Java callers. */
object ErrorReporter {
    @JvmStatic
    val searchIcon: ImageVector get() = Icons.Filled.Search
}
