/*
 * Maps short method names onto Compose's vector PathBuilder, and each call adds one node to the
 * wrapped builder in call order. The absolute commands take target points, and the relative ones
 * take offsets from the current point. h closes the subpath, and b holds the builder's nodes list
 * typed as an ArrayList.
 */
package graphics

import androidx.compose.ui.graphics.vector.PathNode

/** Compose's PathBuilder as the compiled icon builders call it. */
class PathBuilder(mask: Int) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()

    @JvmField
    val b: ArrayList<PathNode> = builder.nodes as ArrayList<PathNode>

    fun r(x: Float, y: Float) = builder.moveTo(x, y)
    fun p(x: Float, y: Float) = builder.lineTo(x, y)
    fun q(dx: Float, dy: Float) = builder.lineToRelative(dx, dy)
    fun y(y: Float) = builder.verticalLineTo(y)
    fun j(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = builder.curveTo(x1, y1, x2, y2, x3, y3)
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun v(x1: Float, y1: Float, x2: Float, y2: Float) = builder.reflectiveCurveTo(x1, y1, x2, y2)
    fun w(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun h() = builder.close()
}
