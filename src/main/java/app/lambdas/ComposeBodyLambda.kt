/*
 * Stores the arguments of one of five composable calls and makes that call when invoked with a
 * Composer and an int. Each constructor writes a fixed kind and spreads its parameters across
 * shared untyped fields. render switches on kind, casts each field back and passes the values in
 * the callee's order. The constructor that built an object and the branch that reads it must agree
 * on which field holds what, or the casts can throw a ClassCastException. Bit 0 of changedFlags is
 * set before it goes through W2.b_2.b1, while additionalFlags is passed as it is.
 */
package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

import U.I2_2
import U.y0_2

/**
 * Multi-purpose composable body lambda invoked with a composer and change flags. The [kind]
 * selects which composable to call; the captured fields are populated via the matching
 * constructor. All five kinds share this one class.
 */
class ComposeBodyLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Fixed by the constructor that was used to 0, 1, 2, 3 or 4. render sends 4, and any value
     * outside 0 to 3, to W2.b_2.M.
     */
    @JvmField val kind: Int
    @JvmField val flag: kotlin.Boolean
    /**
     * subject, callback, label and content are untyped slots whose meaning depends on kind. For
     * example, label holds a String for kind 2 but a B.m_2 interaction source for kind 4.
     */
    @JvmField val subject: Any?
    @JvmField val callback: Any?
    @JvmField val label: Any?
    @JvmField val content: Any?
    @JvmField val changedFlags: Int
    /**
     * Passed to the callee unchanged, unlike changedFlags.
     */
    @JvmField val additionalFlags: Int
    @JvmField val modifier: Modifier?

    constructor(
        enabled: kotlin.Boolean,
        modifier: Modifier?,
        state: v.e0_2?,
        scope: v.f0_2?,
        tag: String?,
        action: Function3<*, *, *, *>?,
        changedFlags: Int,
        additionalFlags: Int,
    ) : super(2) {
        this.kind = 0
        this.flag = enabled
        this.modifier = modifier
        this.subject = state
        this.callback = scope
        this.label = tag
        this.content = action
        this.changedFlags = changedFlags
        this.additionalFlags = additionalFlags
    }

    /**
     * Sets kind 2, not 1. The title lambda goes into content and the action into callback.
     */
    constructor(
        label: String?,
        requestFocus: kotlin.Boolean,
        subject: y.b_2?,
        modifier: Modifier?,
        title: Function3<*, *, *, *>?,
        action: Function0<*>?,
        changedFlags: Int,
        additionalFlags: Int,
    ) : super(2) {
        this.kind = 2
        this.label = label
        this.flag = requestFocus
        this.subject = subject
        this.modifier = modifier
        this.content = title
        this.callback = action
        this.changedFlags = changedFlags
        this.additionalFlags = additionalFlags
    }

    /**
     * Sets kind 1. Here label holds a Function1 rather than text.
     */
    constructor(
        value: y.n_2?,
        action: Function0<*>?,
        label: Function1<*, *>?,
        modifier: Modifier?,
        requestFocus: kotlin.Boolean,
        content: Function2<*, *, *>?,
        changedFlags: Int,
        additionalFlags: Int,
    ) : super(2) {
        this.kind = 1
        this.subject = value
        this.callback = action
        this.label = label
        this.modifier = modifier
        this.flag = requestFocus
        this.content = content
        this.changedFlags = changedFlags
        this.additionalFlags = additionalFlags
    }

    /**
     * Sets kind 3. The colors are stored in label and the interaction source in content.
     */
    constructor(
        state: Q0.a_2?,
        action: Function0<*>?,
        modifier: Modifier?,
        enabled: kotlin.Boolean,
        colors: U.t0_2?,
        interactionSource: B.m_2?,
        changedFlags: Int,
        additionalFlags: Int,
    ) : super(2) {
        this.kind = 3
        this.subject = state
        this.callback = action
        this.modifier = modifier
        this.flag = enabled
        this.label = colors
        this.content = interactionSource
        this.changedFlags = changedFlags
        this.additionalFlags = additionalFlags
    }

    /**
     * Sets kind 4. The action goes into subject, so the else branch of render reads it from there
     * as a Function0.
     */
    constructor(
        action: Function0<*>?,
        modifier: Modifier?,
        enabled: kotlin.Boolean,
        colors: I2_2?,
        interactionSource: B.m_2?,
        content: Function2<*, *, *>?,
        changedFlags: Int,
        additionalFlags: Int,
    ) : super(2) {
        this.kind = 4
        this.subject = action
        this.modifier = modifier
        this.flag = enabled
        this.callback = colors
        this.label = interactionSource
        this.content = content
        this.changedFlags = changedFlags
        this.additionalFlags = additionalFlags
    }

    /**
     * Throws if p2 is null or not a Number, or if p1 is neither a Composer nor null. The result is
     * always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as Composer?, (p2 as Number).toInt())
        return Unit
    }

    fun render(__composer: Composer?, __changed: Int) {
        // Each branch ORs the stored flags with 1, which sets bit 0, before W2.b_2.b1 receives
        // them. A stored 6 becomes 7, and a stored 7 stays 7.
        val cf = changedFlags
        // The branches follow the kind numbers, not the order of the constructors. Each cast
        // mirrors where that kind's constructor stored the value.
        when (kind) {
            // Kind 0 passes the enabled flag first, then the modifier, state, scope, tag and
            // action, matching the first constructor's parameter order.
            0 -> w6.O_2.d(
                flag,
                modifier,
                subject as v.e0_2?,
                callback as v.f0_2?,
                label as String?,
                content as Function3<*, *, *, *>?,
                __composer,
                W2.b_2.b1(cf or 1),
                additionalFlags,
            )
            // Kind 1 passes the fields in exactly the order of the third constructor's parameters,
            // with the Function1 still in label.
            1 -> K3.a_2.d(
                subject as y.n_2?,
                callback as Function0<*>?,
                label as Function1<*, *>?,
                modifier,
                flag,
                content as Function2<*, *, *>?,
                __composer,
                W2.b_2.b1(cf or 1),
                additionalFlags,
            )
            // Kind 2 passes label, flag, subject and modifier, then content before callback, which
            // is the second constructor's order.
            2 -> y.r_2.b(
                label as String?,
                flag,
                subject as y.b_2?,
                modifier,
                content as Function3<*, *, *, *>?,
                callback as Function0<*>?,
                __composer,
                W2.b_2.b1(cf or 1),
                additionalFlags,
            )
            // Kind 3 casts label and content back to the colors and interaction-source types that
            // the fourth constructor stored in them.
            3 -> y0_2.c(
                subject as Q0.a_2?,
                callback as Function0<*>?,
                modifier,
                flag,
                label as U.t0_2?,
                content as B.m_2?,
                __composer,
                W2.b_2.b1(cf or 1),
                additionalFlags,
            )
            else -> W2.b_2.M(
                subject as Function0<*>?,
                modifier,
                flag,
                callback as I2_2?,
                label as B.m_2?,
                content as Function2<*, *, *>?,
                __composer,
                W2.b_2.b1(cf or 1),
                additionalFlags,
            )
        }
    }
}
