/*
 * Holds the arguments for one of five composable calls and makes that call when invoked with a
 * Composer and an int. The constructors spread their parameters across the same untyped slots.
 * render casts each slot back according to kind and passes it on, together with changedFlags with
 * bit 0 set and defaultFlags unchanged. Two kinds share a constructor that takes kind as a
 * parameter, and they differ only in whether source is cast to a RowScope or to a ColumnScope. The
 * meaning of a slot depends on kind, so a value stored under one layout and read under another can
 * fail its cast.
 */
package app.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda


import U.L5_2
import U.N5_2
import U.e2_2
import U.f2
import U.n1_2
import U.t1_2
import U.t5_2

/** Multi-purpose composable slot lambda; the numeric [kind] selects the captured-field layout. */
class ComposeSlotLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Set to 2, 3 or 4 by the typed constructors, or taken from the caller by the constructor with
     * a kind parameter. render treats 4 and any value outside 0 to 3 the same way.
     */
    @JvmField val kind: Int
    /**
     * The only Boolean slot, whatever the constructor called it. Each branch passes it in a
     * different position.
     */
    @JvmField val enabled: kotlin.Boolean
    @JvmField val modifier: Modifier?
    @JvmField val state: Any?
    @JvmField val scope: Any?
    @JvmField val tag: Any?
    @JvmField val action: Any?
    @JvmField val source: Any?
    @JvmField val changedFlags: Int
    /**
     * Forwarded unchanged as the last argument, while changedFlags gets bit 0 set first.
     */
    @JvmField val defaultFlags: Int

    /**
     * Sets kind 2. The Modifier arrives through the parameter named title, and the Boolean through
     * dates.
     */
    constructor(
        daysOfWeekTitleContent: f2?,
        title: Modifier?,
        shape: t1_2?,
        container: Function2<*, *, *>?,
        daysOfWeekDisplay: Function2<*, *, *>?,
        dates: kotlin.Boolean,
        dateTitleRowContent: n1_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        this.kind = 2
        this.source = daysOfWeekTitleContent
        this.modifier = title
        this.state = shape
        this.scope = container
        this.tag = daysOfWeekDisplay
        this.enabled = dates
        this.action = dateTitleRowContent
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Sets kind 3. selectedContent goes into action and unselectedContent into tag, and render
     * passes action before tag.
     */
    constructor(
        date: N5_2?,
        name: Modifier?,
        state: kotlin.Boolean,
        abbreviatedNamesList: t5_2?,
        text: B.m_2?,
        selectedContent: Function3<*, *, *, *>?,
        unselectedContent: Function3<*, *, *, *>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        this.kind = 3
        this.source = date
        this.modifier = name
        this.enabled = state
        this.state = abbreviatedNamesList
        this.scope = text
        this.action = selectedContent
        this.tag = unselectedContent
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * The only constructor whose kind comes from the caller. render reads this layout only for
     * kind 0, as a RowScope, and for kind 1, as a ColumnScope. Any other value sends these fields
     * through casts made for other layouts.
     */
    constructor(
        scope: Any?,
        visible: kotlin.Boolean,
        modifier: Modifier?,
        enter: v.e0_2?,
        exit: v.f0_2?,
        label: String?,
        content: Function3<*, *, *, *>?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.source = scope
        this.enabled = visible
        this.modifier = modifier
        this.state = enter
        this.scope = exit
        this.tag = label
        this.action = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Sets kind 4. The Modifier comes from semantics, while the parameter named modifier is a
     * k0.e_2 kept in scope.
     */
    constructor(
        row: Boolean,
        visible: Function0<*>?,
        semantics: Modifier?,
        content: W.r_2?,
        modifier: k0.e_2?,
        alignment: Function3<*, *, *, *>?,
        state: Function3<*, *, *, *>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        this.kind = 4
        this.enabled = row
        this.source = visible
        this.modifier = semantics
        this.state = content
        this.scope = modifier
        this.action = alignment
        this.tag = state
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Throws if p2 is null or not a Number. Always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        render(p1 as Composer?, (p2 as Number).toInt())
        return Unit
    }

    fun render(__composer: Composer?, __changed: Int) {
        // ORing with 1 sets bit 0, so stored flags of 4 reach W2.b_2.b1 as 5, and 5 stays 5.
        val cf = changedFlags
        when (kind) {
            // Kinds 0 and 1 pass the same fields in the same order. They differ only in the scope
            // type that source is cast to and in calling c or b.
            0 -> w6.O_2.c(
                source as RowScope?,
                enabled,
                modifier,
                state as v.e0_2?,
                scope as v.f0_2?,
                tag as String?,
                action as Function3<*, *, *, *>?,
                __composer,
                W2.b_2.b1(cf or 1),
                defaultFlags,
            )
            1 -> w6.O_2.b(
                source as ColumnScope?,
                enabled,
                modifier,
                state as v.e0_2?,
                scope as v.f0_2?,
                tag as String?,
                action as Function3<*, *, *, *>?,
                __composer,
                W2.b_2.b1(cf or 1),
                defaultFlags,
            )
            // Kind 2 passes the Boolean slot sixth, after scope and tag, in the position where the
            // kind-2 constructor received it.
            2 -> e2_2.b(
                source as f2?,
                modifier,
                state as t1_2?,
                scope as Function2<*, *, *>?,
                tag as Function2<*, *, *>?,
                enabled,
                action as n1_2?,
                __composer,
                W2.b_2.b1(cf or 1),
                defaultFlags,
            )
            // Kind 3 restores the constructor's order: source, modifier, the Boolean, state,
            // scope, then the selected and unselected content.
            3 -> L5_2.c(
                source as N5_2?,
                modifier,
                enabled,
                state as t5_2?,
                scope as B.m_2?,
                action as Function3<*, *, *, *>?,
                tag as Function3<*, *, *, *>?,
                __composer,
                W2.b_2.b1(cf or 1),
                defaultFlags,
            )
            else -> W.j_2.a(
                enabled,
                source as Function0<*>?,
                modifier,
                state as W.r_2?,
                scope as k0.e_2?,
                action as Function3<*, *, *, *>?,
                tag as Function3<*, *, *, *>?,
                __composer,
                W2.b_2.b1(cf or 1),
                defaultFlags,
            )
        }
    }
}
