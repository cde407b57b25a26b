/*
 * Maps one argument to a result chosen by kind: a Boolean cast, repackaging between types, a fixed
 * value, or a signed half-offset from offsetFor. Every branch casts its argument first, so a wrong
 * type or a null throws even where the value is then ignored.
 */
package app.lambdas

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import w.H0_2
import w.I0_2

/** Shared single-argument lambda; [kind] selects which conversion or value it produces. */
class SwitchLambda(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Zero for kinds 8, 10, 11 and 13, otherwise minus half of [value]. */
    fun offsetFor(value: Int): Int = when (kind) {
        // Of the kinds that invoke routes here, only 14 and 15 reach the halving branch.
        // (-value)/2 truncates toward zero, so 7 gives -3 and -5 gives 2.
        8, 10, 11, 13 -> 0
        else -> -value / 2
    }

    override fun invoke(p1: Any?): Any? {
        // Used only by kinds 9 and 12, which return e1.j_2 wrapping this value whatever the
        // argument held.
        val origin = G7.f_2.j(0, 0)
        return when (kind) {
            // Kinds 0, 1 and 2 all return the argument itself, cast to Boolean.
            0 -> {
                val flag = p1 as Boolean
                flag
            }
            1 -> p1 as Boolean
            2 -> p1 as Boolean
            // The four values read from the converted result go to w.t_2 with the one read by d
            // first.
            3 -> {
                val converted = r0.x_2.a((p1 as r0.x_2).a, s0.e_2.t)
                val red = r0.x_2.h(converted)
                val green = r0.x_2.g(converted)
                val blue = r0.x_2.e(converted)
                val alpha = r0.x_2.d(converted)
                w.t_2(alpha, red, green, blue)
            }
            // Pairs the companion's kind-3 instance with a t.O_2 built from the argument.
            4 -> {
                val config = p1 as s0.d_2
                val fromVector = t.O_2(config, 3)
                I0_2.a
                H0_2(THREE, fromVector)
            }
            5 -> {
                val packed = (p1 as r0.a0_2).a
                w.r_2(r0.a0_2.a(packed), r0.a0_2.b(packed))
            }
            6 -> {
                val vector = p1 as w.r_2
                r0.a0_2(androidx.compose.ui.graphics.a_2.i(vector.a, vector.b))
            }
            // Inside this branch kind is always 7, so the result is always w.f_2.j(0.0f, null, 7).
            // The argument is only type-checked.
            7 -> {
                p1 as w.u0_2
                if (kind == 7) w.f_2.j(0.0f, null, 7) else androidx.compose.animation.b_2.c
            }
            8 -> offsetFor((p1 as Number).toInt())
            9 -> {
                (p1 as e1.j_2).a
                e1.j_2(origin)
            }
            10 -> offsetFor((p1 as Number).toInt())
            11 -> offsetFor((p1 as Number).toInt())
            12 -> {
                (p1 as e1.j_2).a
                e1.j_2(origin)
            }
            13 -> offsetFor((p1 as Number).toInt())
            14 -> offsetFor((p1 as Number).toInt())
            15 -> offsetFor((p1 as Number).toInt())
            else -> {
                // Reached by kind 16 and any other unlisted kind. Since kind is never 7 here, the
                // result is androidx.compose.animation.b_2.c.
                p1 as w.u0_2
                if (kind == 7) w.f_2.j(0.0f, null, 7) else androidx.compose.animation.b_2.c
            }
        }
    }

    /**
     * Shared instances for kinds 0 through 13 and for 16. Kinds 14 and 15 have no instance here.
     */
    companion object {
        @JvmField val ZERO: SwitchLambda = SwitchLambda(0)
        @JvmField val ONE: SwitchLambda = SwitchLambda(1)
        @JvmField val TWO: SwitchLambda = SwitchLambda(2)
        @JvmField val THREE: SwitchLambda = SwitchLambda(3)
        @JvmField val FOUR: SwitchLambda = SwitchLambda(4)
        @JvmField val FIVE: SwitchLambda = SwitchLambda(5)
        @JvmField val SIX: SwitchLambda = SwitchLambda(6)
        @JvmField val SEVEN: SwitchLambda = SwitchLambda(7)
        @JvmField val EIGHT: SwitchLambda = SwitchLambda(8)
        @JvmField val NINE: SwitchLambda = SwitchLambda(9)
        @JvmField val TEN: SwitchLambda = SwitchLambda(10)
        @JvmField val ELEVEN: SwitchLambda = SwitchLambda(11)
        @JvmField val TWELVE: SwitchLambda = SwitchLambda(12)
        @JvmField val THIRTEEN: SwitchLambda = SwitchLambda(13)
        @JvmField val SIXTEEN: SwitchLambda = SwitchLambda(16)
    }
}
