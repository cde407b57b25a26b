/*
 * Holds the arguments of one call to one of four composables, so the call can be repeated later
 * with a new composer. Each public constructor fixes `caseIndex`, and `renderWrapped` uses it to
 * pick the target. `invoke` turns its second argument into an `Int` and calls `renderWrapped`.
 * That method forwards the stored `enabled` flag, `argument`, `content` and `defaultFlags`, with
 * changed flags derived from `changedFlags`.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import material.ButtonSupport
import material.DualSlotHost
import material.ToggleSupport
import support.Updaters
import ui.Alignment

/**
 * `target` holds a modifier or a slot host, and `argument` holds an alignment, a callback or the
 * first slot, depending on `caseIndex`.
 */
public class LazyItemLambda private constructor(val caseIndex: Int,
                                                val target: Any?,
                                                val enabled: Boolean,
                                                val argument: Any?,
                                                val content: Function<*>?,
                                                val changedFlags: Int,
                                                val defaultFlags: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The constructors set `caseIndex` to 3, 0, 1 and 2 in the order shown. Their parameter types
     * differ, so each call resolves to exactly one of them.
     */
    constructor(slotHost: DualSlotHost?, enabled: Boolean, first: Function2<*, *, *>?, second: Function2<*, *, *>?, changedFlags: Int, defaultFlags: Int) :
            this(3, slotHost, enabled, first, second, changedFlags, defaultFlags)

    constructor(modifier: Modifier?, alignment: Alignment?, enabled: Boolean, content: Function3<*, *, *, *>?, changedFlags: Int, defaultFlags: Int) :
            this(0, modifier, enabled, alignment, content, changedFlags, defaultFlags)

    constructor(onClick: Function0<*>?, enabled: Boolean, modifier: Modifier?, content: Function2<*, *, *>?, changedFlags: Int, defaultFlags: Int) :
            this(1, modifier, enabled, onClick, content, changedFlags, defaultFlags)

    constructor(enabled: Boolean, onChange: Function1<*, *>?, modifier: Modifier?, content: Function3<*, *, *, *>?, changedFlags: Int, defaultFlags: Int) :
            this(2, modifier, enabled, onChange, content, changedFlags, defaultFlags)

    public fun renderWrapped(composer: Composer?, changed: Int) {
        // The changed flags come from `changedFlags` captured at construction, with the lowest bit
        // set, and not from the `changed` parameter.
        val changedInt = Updaters.updateChangedFlags(changedFlags or 1)
        when (caseIndex) {
            0 -> {
                val modifier = this.target as Modifier?
                val alignment = this.argument as Alignment?
                androidx.compose.foundation.layout.a_2.a(modifier, alignment, this.enabled, (this.content as Function3<Any?, Any?, Any?, Unit>?), composer, changedInt, this.defaultFlags)
            }
            1 -> {
                val onClick = this.argument as Function0<Unit>?
                val modifier = this.target as Modifier?
                ButtonSupport.button(onClick, this.enabled, modifier, (this.content as Function2<Any?, Int, Unit>?), composer, changedInt, this.defaultFlags)
            }
            2 -> {
                val onChange = this.argument as Function1<Boolean, Unit>?
                val modifier = this.target as Modifier?
                ToggleSupport.toggle(this.enabled, onChange, modifier, (this.content as Function3<Any?, Any?, Any?, Unit>?), composer, changedInt, this.defaultFlags)
            }
            else -> {
                // Case 3 casts to a non-null `DualSlotHost`, so a null target throws here.
                val slotHost = this.target as DualSlotHost
                slotHost.render(this.enabled, (this.argument as Function2<Composer?, Int, Unit>?), (this.content as Function2<Composer?, Int, Unit>?), composer, changedInt, this.defaultFlags)
            }
        }
    }

    /**
     * `p2` must be a `Number`; `invoke` always returns `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderWrapped(p1 as Composer?, (p2 as Number).toInt())
        return Unit
    }
}
