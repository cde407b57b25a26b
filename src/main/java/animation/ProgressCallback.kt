/*
 * Per-frame callback that reads the animated value with e.d(), converts it to Float, passes it to
 * target.f and then calls owner.onUpdate. Both kind branches do the same thing.
 */
package animation

import w.e_2

internal class ProgressCallback(
    private val target: u0.b_2,
    private val owner: ProgressAnimationState,
    private val kind: Int,
) : (e_2<Float, *>) -> Unit {
    override fun invoke(e: e_2<Float, *>) = when (kind) {
        0 -> {
            target.f((e.d() as Number).toFloat())
            owner.onUpdate()
        }
        else -> {
            target.f((e.d() as Number).toFloat())
            owner.onUpdate()
        }
    }
}
