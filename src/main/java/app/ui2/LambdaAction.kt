/*
 * Packs several unrelated one-argument actions into one Function1: invoke switches on kind, casts
 * p1 and the five any* slots to what that branch needs, and runs it. The secondary constructors
 * store their arguments in a different order than they are declared, so each slot means something
 * different per kind. Kinds 0 and 5 return a DispatchRunnable that later undoes their work, kind 6
 * returns an N_2 or the AppLog.w1 result, and the rest return Unit; slots that don't fit a kind's
 * casts throw ClassCastException.
 */
package app.ui2


import I0.O_2

import J0.B0_2
import J0.p1_2

import K.V0_2
import K.l0_2
import K.u0_2
import K.z0_2

import M.B_2

import U.C1_2

import V.F_2

import Y.S
import Y.T_2
import Y.x1_2

import Y0.G_2
import Y0.x_2

import Z1.I_2
import Z1.K_2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import i1.ReservationKind
import i1.v_2

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

import app.lambdas.N_2
import app.lambdas.e0_2
import app.lambdas.f0_2
import kotlinx.coroutines.CoroutineScope


// One-argument action whose body is chosen by [kind]; the any* slots hold the captured values.
class LambdaAction(
    val anyFirst: Any?,
    val anySecond: Any?,
    val anyThird: Any?,
    val anyFourth: Any?,
    val anyFifth: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Builds kind 5 with viewTreeOwner in anyThird and lifecycleOwner in anyFourth, the order
     * updateHasFocus reads them back in.
     */
    constructor(state: ReservationKind, onDestroy: Function0<Unit>, lifecycleOwner: v_2, viewTreeOwner: String, keyEventDispatcherState: e1.k_2) : this(
        state, onDestroy, viewTreeOwner, lifecycleOwner, keyEventDispatcherState, 5
    )

    /**
     * Builds kind 2 with visualTransformation in anyFifth and textLayoutPosition and isFocused in
     * anyThird and anyFourth; the draw branch reads these three as the flags gating styles b, d
     * and c.
     */
    constructor(textField: V0_2, selectionRegistrar: R0.d_2, visualTransformation: MutableState, textLayoutPosition: MutableState, isFocused: MutableState) : this(
        textField, selectionRegistrar, textLayoutPosition, isFocused, visualTransformation, 2
    )


    /**
     * Kind 0 stores the result of f.i_2.d in the ErrorResult and returns a kind-0 DispatchRunnable
     * that later calls its b(); every other kind adds the view to C with params D, calls k, and
     * returns kind 11, which removes it again.
     */
    fun updateHasFocus(state: T_2): S = when (kind) {
        0 -> (anyFirst as ErrorResult).apply {
            a = (anySecond as f.i_2).d(
                (anyThird as String), (anyFourth as g.b_2), StateCallback(anyFifth as x1_2, 0)
            )
        }.let { DispatchRunnable(it, 0) }
        else -> {
            with(anyFirst as ReservationKind) {
                C.addView(this, D)
                k(
                    anySecond as Function0<Unit>, anyFourth as v_2, anyThird as String, anyFifth as e1.k_2
                )
            }
            DispatchRunnable(anyFirst, 11)
        }
    }




    /**
     * Kind 7 builds an entry from the screen's b, hands it to the anyFifth callback, then passes a
     * new X4.a_2 built from the entry's a, b and c; other kinds pass anyFifth as the X4.a_2
     * directly.
     */
    fun observeLifecycleForLens(scope: I_2) {
        when (kind) {
            7 -> {
                (anyFirst as e5.i_2).let { screen ->
                    val entry = X4.b_2((screen as R4.c_2).b)
                    (anyFifth as Function1<Any?, Any?>).invoke(entry)
                    K3.a_2.v(
                        scope, screen, anySecond as e5.m_2, (anyThird as K_2), (anyFourth as Function3<Any, Any, Any, Any>),
                        X4.a_2(entry.a, entry.b, entry.c)
                    )
                }
            }
            else -> {
                K3.a_2.v(
                    scope, (anyFirst as e5.i_2), anySecond as e5.l_2, anyThird as K_2,
                    (anyFourth as Function3<Any, Any, Any, Any>), anyFifth as X4.a_2
                )
            }
        }
    }


    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> updateHasFocus(p1 as T_2)
        1 -> {
            val c = p1 as t0.e_2 as O_2
            c.a()
            (anyFirst as M.p_2).let {
                // An h() of exactly 0 skips all drawing.
                val alpha = it.b.h()
                if (alpha != 0f) {
                    // The upper 32 bits of G_2.b select the position, and the rectangle falls back
                    // to one with all four values 0 when any link in the chain is null.
                    val y = (anySecond as x_2).b(((anyThird as G_2).b shr 32).toInt())
                    ((anyFourth as l0_2).d()?.a?.c(y) ?: q0.d_2(0f, 0f, 0f, 0f)).let { rect ->
                        val w = c.A(z0_2.a)
                        // Keeps the line's x inside [w / 2, width - w / 2]
                        val offset = kotlin.ranges.a_2.W(kotlin.ranges.a_2.X(rect.a + w / 2, q0.f_2.d(c.a.e()) - w / 2), w / 2)
                        val s = b4.AppLog.O(offset, rect.b)
                        val e = b4.AppLog.O(offset, rect.d)
                        // Both ends share the clamped x, so this draws a vertical line from rect.b
                        // to rect.d with width w and the current alpha.
                        t0.h_2.y(c, anyFifth as r0.s_2, s, e, w, alpha, 432)
                    }
                }
            }
            Unit
        }
        // e, f and g come from the B_2 node when g_2's a is set and are reset to null otherwise,
        // so values from an earlier node don't linger.
        3 -> {
            (p1 as M.I_2).run {
                val position = anyFirst as G_2
                val node = (anySecond as M.g_2).a
                h = position
                i = anyThird as Y0.n_2
                c = anyFourth as Function1<Any?, Unit>
                d = anyFifth as Function1<Any?, Unit>
                e = if (node != null) (node as B_2).D else null
                f = if (node != null) (node as B_2).E else null
                g = if (node != null) I0.h_2.f(node as B_2, B0_2.q) as p1_2 else null
            }
            Unit
        }
        2 -> {
            (p1 as (u0_2)).let { drawScope ->
                val registrar = anySecond as R0.d_2
                // Each enabled style is merged onto the ones before it
                val first = (registrar.a as R0.k_2).a()?.a
                var second = if ((anyFifth as x1_2).value as Boolean) (registrar.a as R0.k_2).a()?.b else null
                if (first != null) {
                    second = first.c(second)
                }
                var third = if ((anyThird as x1_2).value as Boolean) (registrar.a as R0.k_2).a()?.c else null
                if (second != null) {
                    third = second.c(third)
                }
                var fourth = if ((anyFourth as x1_2).value as Boolean) (registrar.a as R0.k_2).a()?.d else null
                if (third != null) {
                    fourth = third.c(fourth)
                }
                // Only the final merged style is applied, and when all four are null nothing is
                // drawn.
                if (fourth != null) {
                    drawScope.a.a(fourth, registrar.b, registrar.c)
                }
            }
            Unit
        }
        4 -> {
            // Flips the boolean in anySecond, then launches C1_2 with the index from p1 through
            // K3.a_2.O0 on the CoroutineScope in anyFirst.
            val index = (p1 as Number).toInt()
            (anySecond as MutableState).let {
                it.value = !(it.value as Boolean)
                K3.a_2.O0(
                    anyFirst as CoroutineScope,
                    null,
                    0,
                    C1_2(
                        anyThird as LazyListState, index, anyFourth as IntRange, anyFifth as F_2, null
                    ),
                    3
                )
            }
            Unit
        }
        5 -> updateHasFocus(p1 as T_2)
        6 -> {
            val transition = p1 as v.s_2 as v.x_2
            // Transitions whose a() is not in the anyFifth list skip the depth bookkeeping and
            // return AppLog.w1(e0_2.b, f0_2.b).
            if (((anyFifth as x1_2).value as List<Any?>).contains(transition.a())) {
                val map = anyFirst as MutableMap<Any?, Float>
                // Per-key depth, stepped by one when the key changes
                var depth = map[(transition.a() as Z1.l_2).f] ?: run {
                    map[(transition.a() as Z1.l_2).f] = 0f
                    0f
                }
                // Example: with 2 stored for the source key and a different target key, the target
                // gets 1 when a2.i_2's c is true and 3 otherwise; with the same key the depth is
                // stored back unchanged.
                if ((transition.c() as Z1.l_2).f != (transition.a() as Z1.l_2).f) {
                    if ((anySecond as a2.i_2).c.value as Boolean) depth -= 1f else depth += 1f
                }
                map[(transition.c() as Z1.l_2).f] = depth
                N_2(
                    (anyThird as Function1<Any?, Any?>).invoke(transition) as e0_2,
                    (anyFourth as Function1<Any?, Any?>).invoke(transition) as f0_2,
                    depth,
                    8,
                )
            } else b4.AppLog.w1(e0_2.b, f0_2.b)
        }
        // Kind 7 and all other remaining kinds both call observeLifecycleForLens, which branches
        // on kind again.
        7 -> {
            observeLifecycleForLens(p1 as I_2)
            Unit
        }
        else -> {
            observeLifecycleForLens(p1 as I_2)
            Unit
        }
    }
}
