package T3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon caches of the location prompt. */
object d_2 {
    /** "Filled.Map", built once by UseCurrentLocationButton. */
    @JvmField
    var g: ImageVector? = null

    /** The manual-selection button's icon. */
    fun u(): ImageVector = Icons.Filled.Search
}
