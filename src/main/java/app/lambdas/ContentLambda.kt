/*
 * Stores the arguments of one of two composable calls so invoke can replay the call with a
 * Composer: kind 1 forwards to Shared.Content, kind 0 to EnterExitLayout.Content. Each constructor
 * fixes kind and puts its arguments into the shared untyped slots, and invoke casts them back to
 * that constructor's parameter types. The changed argument of invoke is not used; the stored
 * changedFlags with its lowest bit set goes through ChangedFlags.update instead.
 */
package app.lambdas

import androidx.compose.runtime.Composer
import common.Shared
import data.DataSource
import feature.FeatureActions
import feature.FeatureOptions
import feature.FeatureState
import modifier.Modifier
import nav.Navigator
import recompose.ChangedFlags
import tasks.EnterExitLayout
import transition.StateTransition

class ContentLambda : (Composer, Int) -> Unit {
    val kind: Int
    val content: Function3<*, *, *, *>?
    val block: Function1<*, *>?
    val changedFlags: Int
    val flags: Int
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?
    val quinary: Any?
    val modifier: Modifier?

    constructor(
        primary: FeatureState?,
        modifier: Modifier?,
        secondary: FeatureOptions?,
        tertiary: DataSource?,
        quaternary: FeatureActions?,
        quinary: Navigator?,
        content: Function3<*, *, *, *>?,
        block: Function1<*, *>?,
        changedFlags: Int,
        flags: Int
    ) {
        // Kind 1 uses all five extra slots, from primary through quinary.
        this.kind = 1
        this.primary = primary
        this.modifier = modifier
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
        this.content = content
        this.block = block
        this.changedFlags = changedFlags
        this.flags = flags
    }

    constructor(
        primary: StateTransition<*>?,
        block: Function1<*, *>?,
        modifier: Modifier?,
        secondary: EnterSpec?,
        tertiary: ExitSpec?,
        quaternary: Function2<*, *, *>?,
        content: Function3<*, *, *, *>?,
        changedFlags: Int,
        flags: Int
    ) {
        // Kind 0 has no argument for quinary, so it stays null; here block comes second and
        // quaternary holds a two-argument function.
        this.kind = 0
        this.primary = primary
        this.block = block
        this.modifier = modifier
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = null
        this.content = content
        this.changedFlags = changedFlags
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 takes this branch, and a mismatched slot type fails its cast with
        // a ClassCastException.
        if (kind != 0) {
            // or 1 sets the lowest bit of the stored flags before ChangedFlags.update; the same
            // step is repeated for the other branch.
            val f = ChangedFlags.update(changedFlags or 1)
            Shared.Content(
                primary as FeatureState?,
                modifier,
                secondary as FeatureOptions?,
                tertiary as DataSource?,
                quaternary as FeatureActions?,
                quinary as Navigator?,
                content,
                block,
                composer,
                f,
                flags
            )
        } else {
            val f = ChangedFlags.update(changedFlags or 1)
            EnterExitLayout.Content(
                primary as StateTransition<*>?,
                block,
                modifier,
                secondary as EnterSpec?,
                tertiary as ExitSpec?,
                quaternary as Function2<*, *, *>?,
                content,
                composer,
                f,
                flags
            )
        }
    }
}
