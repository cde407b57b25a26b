package bridge

import androidx.compose.ui.graphics.vector.ImageVector
import com.ramcosta.composedestinations.spec.Direction

object CoroutineBridge {
    /** The "Filled.Cancel" icon NoAvailabilityContent builds once. */
    @JvmField
    var cancelIcon: ImageVector? = null

    /** The navigation direction of a route. */
    @JvmStatic
    fun toDirection(route: String): Direction = Direction(route)
}
