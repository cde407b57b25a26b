/*
 * Runs one release step chosen by kind, casting target to the type that case expects, so a kind
 * that doesn't match the target throws ClassCastException. LambdaAction builds kinds 0 and 11 to
 * undo setup it has just done, and any kind outside 0..12 removes the target from f5.a_2.a.
 */
package app.ui2

import F.N_2
import F.MinuteFormat
import F.HourFormat

import J0.F0_2

import O.Y_2

import U.r3_2
import U.z2_2

import Y.S

import Z1.K_2

import android.os.RemoteException

import i1.ReservationKind
import i1.q_2

import T3.MapViewHandle
import N0.MapRuntimeException
import G2.ButtonBar

// Disposal callback: [kind] selects how the captured [target] is released.
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
) : S {
    override fun a() {
        when (kind) {
            // Throws IllegalStateException through error() when a is null, and also when b()
            // itself returns null.
            0 -> (target as ErrorResult).a?.b() ?: error("Launcher has not been initialized")
            1 -> (target as ButtonLambdas).remove()
            2 -> (target as MealOptionType).remove()
            3 -> (target as N_2).d = null
            4 -> (target as HourFormat).d = null
            // repeat evaluates d.h() once and calls b() that many times, so a count of zero or
            // less calls it never.
            5 -> (target as MinuteFormat).let { timber ->
                repeat(timber.d.h()) { timber.b() }
            }
            6 -> (target as Y_2).m()
            7 -> (target as z2_2).run {
                // The flag keeps a second call from removing the layout listener twice, while the
                // attach-state listener is removed every time.
                if (a) {
                    b.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    a = false
                }
                b.removeOnAttachStateChangeListener(this)
            }
            8 -> (target as r3_2).run {
                dismiss()
                v.d()
            }
            9 -> (target as F0_2).a.invoke()
            10 -> (target as q_2).run {
                dismiss()
                v.d()
            }
            // Undoes the addView done in LambdaAction.updateHasFocus: calls d(), passes null to
            // ButtonBar.y1, then detaches the view from C at once.
            11 -> (target as ReservationKind).let {
                it.d()
                ButtonBar.y1(it, null)
                it.C.removeViewImmediate(it)
            }
            // With a delegate, sends code 5 through zzc and wraps RemoteException in
            // MapRuntimeException; without one, calls b(1). Child views are removed only if no
            // exception is thrown.
            12 -> (target as MapViewHandle).let {
                val delegate = it.a.a
                if (delegate != null) {
                    try {
                        val remote = delegate.b
                        remote.zzc(5, remote.zza())
                    } catch (e: RemoteException) {
                        throw MapRuntimeException(e)
                    }
                } else {
                    it.a.b(1)
                }
                it.removeAllViews()
            }
            else -> f5.a_2.a.remove(target as K_2)
        }
    }
}
