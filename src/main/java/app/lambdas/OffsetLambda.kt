package app.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import w.B0_2

/**
 * Layout lambda that measures the child and reports its size, or a zero size when the scope's
 * check holds and [selector] rejects the current value held by [stateHolder].
 */
class OffsetLambda(
    @JvmField val selector: Function1<Any?, Any?>,
    @JvmField val stateHolder: B0_2,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as G0.Q
        val measurable = p2 as G0.N_2
        val placeable = measurable.b((p3 as e1.a_2).a)
        // A full size is reported whenever the scope check is false. The selector is only
        // consulted when the check holds.
        val size = if (scope.u()) {
            val animated = stateHolder.d.value
            if (selector.invoke(animated) as kotlin.Boolean) {
                G7.f_2.j(placeable.a, placeable.b)
            } else {
                // This packs a width and height of zero.
                0L
            }
        } else {
            G7.f_2.j(placeable.a, placeable.b)
        }

        // The width is in the high 32 bits and the height in the low 32 bits. For example, (3L shl
        // 32) or 5L gives width 3 and height 5.
        val width = (size shr 32).toInt()
        val height = (size and 4294967295L).toInt()

        return scope.b0(
            width,
            height,
            e6.h_2.a,
            app.lambdas.A_2(placeable, 1),
        )
    }
}
