/*
 * Wraps ImageVector.Builder for icon construction. The constructor converts width and height to dp
 * and passes the viewport sizes through. addPath appends filled paths, and build or b produces the
 * ImageVector, so every addPath call must come before build.
 */
package vector

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** ImageVector.Builder as the compiled icon builders call it (tint, blend mode and auto-mirror left at their defaults). */
class ImageVectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    fun build(): ImageVector = builder.build()

    fun b(): ImageVector = build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun addPath(icon: ImageVectorBuilder, nodes: ArrayList<*>, fill: app.dispatch.SolidColor) {
            // nodes must hold only PathNode elements. The cast is unchecked, so a wrong element
            // surfaces only when the path is later read, not here.
            icon.builder.addPath(nodes as List<PathNode>, fill = fill.brush)
        }

        @JvmStatic
        fun a(icon: ImageVectorBuilder, nodes: ArrayList<*>, fill: app.dispatch.SolidColor) = addPath(icon, nodes, fill)
    }
}
