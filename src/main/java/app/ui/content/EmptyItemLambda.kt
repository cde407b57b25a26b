/*
 * Runs one of many composable bodies, or one of two measure blocks, picked by `caseIndex`, which
 * is fixed at construction. `invoke` sends cases 1 and 2 to `measure`, which takes a `Constraints`
 * value. Every other case goes to `renderContent` with a `Composer` and a changed-flags integer.
 * Each `renderContent` case first decides whether the call can be skipped. If it cannot, the case
 * either forwards `firstArg` and `secondArg` to a content lambda or emits a layout node. Node
 * emission always follows the same order: start the node, create or reuse it, apply setters, run
 * the children, end the node. The two argument fields are untyped, and each case casts them to the
 * types it expects.
 */
package app.ui.content

import actions.EmptySemantics
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.AnimatedScope
import checks.ComposeErrors
import composables.ComposeSupport
import handlers.TextSemantics
import hashing.KeyHashes
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.ContentHost
import layout.MeasurePolicy
import layout.MeasureResult
import layout.SubcomposeScope
import lazy.ItemContentFactory
import lazy.LazyContentScope
import lazy.LazyMeasureScope
import material.ButtonSupport
import material.ContentSource
import material.ContentSourceImpl
import material.IndicatorStyle
import material.LabelSemantics
import material.LayerBlock
import material.MinSizes
import material.ScopeHolder
import material.ShapeTokens
import material.SizeTokens
import material.SlotColors
import material.SlotRenderer
import material.SlotScope
import material.TextComposables
import material.TooltipSizes
import material.TypographySet
import navcompose.ComposeDestination
import navcompose.DialogDestination
import navigation.BackStackEntry
import node.NodeSetters
import platform.ModifierKeys
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.State
import semantics.Semantics
import sheet.SheetDestination
import support.Updaters
import tokens.TokenValues
import ui.Alignments
import ui.ModifierCompanion
import unit.Constraints
import window.PopupContent
import window.PopupLayout
import window.PopupMeasurePolicy
import window.PopupPositionCallback
import window.PopupSupport

/**
 * The types held in `firstArg` and `secondArg` depend on `caseIndex`, so a wrong pairing fails
 * only when invoked, with a cast or null-pointer error. The arity passed to `Lambda` is 2, which
 * matches `invoke(p1, p2)`.
 */
public class EmptyItemLambda(val caseIndex: Int,
                             val firstArg: Any?,
                             val secondArg: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Puts the function into `firstArg` and the other value into `secondArg`. For example,
     * `EmptyItemLambda(x, f, 3)` gives `caseIndex` 3, `firstArg` f and `secondArg` x.
     */
    constructor(secondArg: Any?, function: Function3<*, *, *, *>?, caseIndex: Int) : this(caseIndex, function, secondArg)

    /**
     * `changed` holds the caller's change bits. Most cases mask it with 3, and the body is skipped
     * only when the result is 2 and the composer reports skipping; otherwise the body runs. The
     * navigation cases mask with 11 instead, so bit 3 must also be clear. For example, `changed` =
     * 10 gives 10 and 3 = 2, which may skip, but 10 and 11 = 10, which always runs.
     */
    public fun renderContent(composer: Composer?, changed: Int) {
        val alignment = Alignments.topStart
        val rowScope = RowScopeHolder.instance
        val centerVertically = Alignments.centerVertically
        // Passed as the changed flags to the row content in cases 7 and 12 and to the popup
        // content in case 17.
        val scopeFlags = 6
        // Sentinel that `nextSlot()` returns when nothing has been remembered yet, which marks the
        // first composition of a remembered value.
        val empty = ComposerConstants.empty
        // Passed as changed flags when no information about the arguments is forwarded.
        val defaultZero = 0
        val modifier = ModifierCompanion.instance

        when (caseIndex) {

            0 -> {
                // This is the body built by `measure` case 1: `secondArg` is the value made there
                // from the subcompose scope, and it becomes the receiver of the caller's content.
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    (this.firstArg as Function3<Any?, Composer?, Int, Unit>).invoke((this.secondArg as androidx.compose.foundation.layout.c_2?), composer, defaultZero)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            3 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // `scope` must be non-null, because the `!!` below throws on null before any
                    // content runs.
                    val scope = this.secondArg as LazyContentScope?
                    val holder = ComposeSupport.rememberSaveableHolder(composer)
                    // The holder is stored on the scope before the content runs, so the content
                    // reads the holder from this composition.
                    scope!!.stateHolder.value = holder
                    (this.firstArg as Function3<Any?, Composer?, Int, Unit>).invoke(scope, composer, defaultZero)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            4 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val label = androidx.compose.material3.internal.a_2.i(run.letseat.app.android.prod.R.string.m3c_dialog, composer)
                    // The modifier in `firstArg` is constrained between the tooltip minimum and
                    // maximum widths.
                    val sized = androidx.compose.foundation.layout.e_2.p(this.firstArg as Modifier?, TooltipSizes.minWidth, 0.0f, TooltipSizes.maxWidth, 10)
                    val impl = composer as ComposerImpl
                    // `changed()` compares `label` with the value stored in the composer's slots.
                    // Together with the empty-slot check, this rebuilds the semantics block only
                    // on first composition or when the label text differs; otherwise the stored
                    // instance is reused.
                    val labelChanged = impl.changed(label)
                    var semanticsBlock = impl.nextSlot()
                    if (labelChanged || semanticsBlock === empty) {
                        semanticsBlock = LabelSemantics(label, 0)
                        impl.updateRememberedValue(semanticsBlock)
                    }
                    val boxModifier = sized.then(Semantics.semantics(modifier, false, semanticsBlock as Function1<Any?, Unit>?))
                    val content = this.secondArg as Function2<Composer?, Int, Unit>?
                    val measurePolicy = Boxes.measurePolicy(alignment, true)
                    // The key hash and local map are read before the node starts, and they are
                    // written into the node by the setters below.
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposeSupport.materializeModifier(impl, boxModifier)
                    val factory = NodeSetters.nodeFactory
                    // Emit the layout node and apply its setters.
                    if (impl.applier !is Applier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    // When inserting, a fresh node is built from the factory. Otherwise the
                    // existing node at this position is reused and only its setters run.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.update(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.update(impl, localMap, NodeSetters.setLocalMap)
                    val hashSetter = NodeSetters.setCompositeKeyHash
                    // The key hash is written on insertion, or when the value stored in the slot
                    // differs from the current hash.
                    if (impl.inserting || impl.nextSlot() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, impl, keyHash, hashSetter)
                    }
                    Updaters.update(impl, materialized, NodeSetters.setModifier)
                    // The content runs after every setter and before `end(true)`, so the children
                    // it emits attach to this node; `end(true)` closes the node group that
                    // `startReusableNode` opened.
                    content!!.invoke(impl, defaultZero)
                    impl.end(true)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            5 -> {
                // Forwards `secondArg` as the receiver of the content in `firstArg`.
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    (this.firstArg as Function3<Any?, Composer?, Int, Unit>).invoke((this.secondArg as ContentScope?), composer, defaultZero)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            6 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // The cast is to a non-null `ScopeHolder`, so a null `secondArg` throws here.
                    val scopeHolder = this.secondArg as ScopeHolder
                    val value = scopeHolder.scope
                    (this.firstArg as Function3<Any?, Composer?, Int, Unit>).invoke((value as Any?), composer, defaultZero)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            7 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Applies minimum width and height to the base modifier, then padding from
                    // `secondArg`.
                    val padded = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.e_2.a(modifier,
                            MinSizes.minWidth, MinSizes.minHeight), this.secondArg as Padding?)
                    val arrangement = Arrangements.defaultArrangement
                    val content = this.firstArg as Function3<Any?, Composer?, Int, Unit>?
                    val rowPolicy = RowPolicies.remember(arrangement, centerVertically, composer, 54)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposeSupport.materializeModifier(composer, padded)
                    val factory = NodeSetters.nodeFactory
                    if (impl.applier !is Applier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The same node sequence as case 4, but with the row policy; the content in
                    // `firstArg` receives the shared row scope.
                    Updaters.update(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    Updaters.update(composer, localMap, NodeSetters.setLocalMap)
                    val hashSetter = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.nextSlot() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, impl, keyHash, hashSetter)
                    }
                    Updaters.update(composer, materialized, NodeSetters.setModifier)
                    content!!.invoke(rowScope, composer, scopeFlags)
                    impl.end(true)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            8 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val string = this.firstArg as String?
                    val impl = composer as ComposerImpl
                    // `or` on Booleans does not short-circuit, so both `changed()` calls run on
                    // every composition. Each call reads a slot, so skipping the second call would
                    // shift the slots that later reads expect.
                    val firstChanged = impl.changed(string)
                    val string2 = this.secondArg as String?
                    val anyChanged = firstChanged or impl.changed(string2)
                    var semanticsBlock = impl.nextSlot()
                    if (anyChanged || semanticsBlock === empty) {
                        // The semantics block captures both strings and is rebuilt only when
                        // either string changed or nothing was stored.
                        semanticsBlock = TextSemantics(16, string, string2)
                        impl.updateRememberedValue(semanticsBlock)
                    }
                    // `firstArg` is rendered as text, with the remembered semantics attached to
                    // the base modifier.
                    TextComposables.text(string, Semantics.semantics(modifier, false, semanticsBlock as Function1<Any?, Unit>?), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, impl, 0, 0, 131068)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            9 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // `firstArg` must be a non-null `ContentScope`; its `modify` derives the box
                    // modifier from the base modifier.
                    val scoped = (this.firstArg as ContentScope).modify(modifier, true)
                    val content = this.secondArg as Function2<Composer?, Int, Unit>?
                    val measurePolicy = Boxes.measurePolicy(alignment, false)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposeSupport.materializeModifier(composer, scoped)
                    val factory = NodeSetters.nodeFactory
                    if (impl.applier !is Applier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.update(composer, localMap, NodeSetters.setLocalMap)
                    val hashSetter = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.nextSlot() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, impl, keyHash, hashSetter)
                    }
                    Updaters.update(composer, materialized, NodeSetters.setModifier)
                    content!!.invoke(composer, defaultZero)
                    impl.end(true)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            10 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val renderer = SlotRenderer.instance
                    // `firstArg` must be a `ContentSourceImpl`, and its two parts fill the
                    // renderer's two slots.
                    val source = (this.firstArg as ContentSource) as ContentSourceImpl
                    // The renderer receives the colors in `secondArg` and the base modifier padded
                    // with the button content padding.
                    renderer.render(source.primary(), source.secondary(), this.secondArg as SlotColors?,
                            androidx.compose.foundation.layout.a_2.n(modifier, ButtonSupport.contentPadding), composer, 27648, 0)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            11 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val typography = this.firstArg as TypographySet?
                    TextComposables.provideTextStyle(typography!!.style, this.secondArg as Function2<Composer?, Int, Unit>?, composer, 0)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            12 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val fullWidth = androidx.compose.foundation.layout.e_2.d(modifier, 1.0f)
                    val panelState = this.secondArg as PanelState?
                    val panelDefault = PanelDefaults.value
                    // Builds a full-width modifier with a keyed callback over the panel state in
                    // `secondArg`. Its height is limited by the token maximum height, and it
                    // carries the empty semantics block.
                    val panelModifier = Semantics.semantics(androidx.compose.foundation.layout.e_2.b(ComposeSupport.withKeyedCallback(fullWidth, ModifierKeys.primary,
                            PanelCallback(panelState, 1)), 0.0f, SizeTokens.maxHeight, 1), false, EmptySemantics.instance)
                    val baseArrangement = Arrangements.baseArrangement
                    // The row uses spacing from `SizeTokens.spacing` between children and centers
                    // them vertically.
                    val spaced = Arrangements.spacedBy(SizeTokens.spacing)
                    val content = this.firstArg as Function3<Any?, Composer?, Int, Unit>?
                    val rowPolicy = RowPolicies.remember(spaced, centerVertically, composer, 54)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposeSupport.materializeModifier(composer, panelModifier)
                    val factory = NodeSetters.nodeFactory
                    if (impl.applier !is Applier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.update(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                    Updaters.update(composer, localMap, NodeSetters.setLocalMap)
                    val hashSetter = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.nextSlot() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, impl, keyHash, hashSetter)
                    }
                    Updaters.update(composer, materialized, NodeSetters.setModifier)
                    content!!.invoke(rowScope, composer, scopeFlags)
                    impl.end(true)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            13 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val arg = androidx.compose.ui.layout.a_2.i(modifier, "indicator")
                    val layerState = this.firstArg as State?
                    val impl = composer as ComposerImpl
                    // The layer block is rebuilt only when the state in `firstArg` changed or
                    // nothing was stored, so the same block is reused otherwise.
                    val stateChanged = impl.changed(layerState)
                    var layerBlock = impl.nextSlot()
                    if (stateChanged || layerBlock === empty) {
                        layerBlock = LayerBlock(layerState, 0)
                        impl.updateRememberedValue(layerBlock)
                    }
                    val layered = androidx.compose.ui.graphics.a_2.o(arg, layerBlock as Function1<Any?, Unit>?)
                    val color = (this.secondArg as IndicatorStyle).color
                    val tokenValue = TokenValues.value
                    // Emits a box with no children, using the color from `IndicatorStyle` in
                    // `secondArg` and a token shape.
                    Boxes.emptyBox(androidx.compose.foundation.a_2.d(layered, color, ShapeTokens.shape(5, impl)), impl, 0)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            14 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val content = this.firstArg as Function3<Any?, Composer?, Int, Unit>?
                    val slotScope = this.secondArg as SlotScope?
                    content!!.invoke(slotScope!!, composer, defaultZero)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            15 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Fails with a cast error for any non-null argument, else with a null pointer.
                    if (this.firstArg != null) {
                        throw ClassCastException()
                    }
                    throw NullPointerException()
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            16 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    val host = this.firstArg as ContentHost
                    // The `active` value must be a non-null `Boolean`; null throws at `!!` below.
                    val value = host.active.value as Boolean?
                    val booleanValue: Boolean = value!!
                    val content = this.secondArg as Function2<Composer?, Int, Unit>?
                    val impl = composer as ComposerImpl
                    // The reusable group is keyed on the active value, so switching between true
                    // and false changes the group key.
                    impl.startReusableGroup(value)
                    val activeChanged = impl.changedBoolean(booleanValue)
                    impl.startReplaceGroup(-869707859)
                    // When active, the content in `secondArg` runs. When inactive, the rest of the
                    // group is deactivated, and `activeChanged` is passed so the call knows
                    // whether the flag just flipped.
                    if (booleanValue) {
                        content!!.invoke(impl, defaultZero)
                    } else {
                        impl.deactivateToEndGroup(activeChanged)
                    }
                    // Groups close in the reverse order of opening: first the replace group, then
                    // the reusable group. Changing this order would unbalance the composer's
                    // groups.
                    impl.end(false)
                    impl.endReusableGroup()
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            17 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // Semantics come from the popup's clear block, so the popup's own subtree
                    // supplies its semantics.
                    val arg = Semantics.semantics(modifier, false, PopupSupport.clearSemantics)
                    val popupLayout = this.firstArg as PopupLayout
                    val impl = composer as ComposerImpl
                    // Compares the popup layout by instance, so a different object rebuilds the
                    // position callback even if it looks equal.
                    val layoutChanged = impl.changedInstance(popupLayout)
                    var positionCallback = impl.nextSlot()
                    if (layoutChanged || positionCallback === empty) {
                        positionCallback = PopupPositionCallback(popupLayout, 1)
                        impl.updateRememberedValue(positionCallback)
                    }
                    // The second argument is 1.0 when the popup layout can calculate its position
                    // and 0.0 otherwise, so it follows that flag on every recomposition.
                    val popupModifier = androidx.compose.ui.draw.a_2.a(androidx.compose.ui.layout.a_2.l(arg, positionCallback as Function1<Any?, Unit>?),
                            if (popupLayout.canCalculatePosition) 1.0f else 0.0f)
                    // The popup content is a remembered composable lambda over the state in
                    // `secondArg`. It runs inside the node below with `scopeFlags`.
                    val popupContent = ComposableLambdas.remember(606497925, PopupContent(this.secondArg as State?, 2), impl)
                    val measurePolicy = PopupMeasurePolicy.instance
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposeSupport.materializeModifier(impl, popupModifier)
                    val factory = NodeSetters.nodeFactory
                    if (impl.applier !is Applier) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updaters.update(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updaters.update(impl, localMap, NodeSetters.setLocalMap)
                    val hashSetter = NodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.nextSlot() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, impl, keyHash, hashSetter)
                    }
                    Updaters.update(impl, materialized, NodeSetters.setModifier)
                    popupContent.invoke(impl, scopeFlags)
                    impl.end(true)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            18 -> {
                // The mask 11 also tests bit 3, so this case runs in more situations than cases
                // that mask only with 3.
                if ((changed and 11) != 2 || !(composer as ComposerImpl).skipping) {
                    val dialogDestination = this.firstArg as DialogDestination
                    val entry = this.secondArg as BackStackEntry?
                    dialogDestination.content.invoke(entry, composer, 8)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            19 -> {
                if ((changed and 11) != 2 || !(composer as ComposerImpl).skipping) {
                    val entry = this.firstArg as BackStackEntry
                    // The entry's destination must be a `ComposeDestination`; any other kind fails
                    // the cast. The content receives the animated scope from `secondArg` and the
                    // entry.
                    val navdestination = entry.destination as ComposeDestination
                    navdestination.content.invoke(this.secondArg as AnimatedScope?, entry, composer, 72)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }

            else -> {
                // Every `caseIndex` without its own branch ends here, so it works only when
                // `firstArg` holds an entry whose destination is a `SheetDestination`.
                if ((changed and 11) != 2 || !(composer as ComposerImpl).skipping) {
                    val entry2 = this.firstArg as BackStackEntry
                    val navdestination1 = entry2.destination as SheetDestination
                    navdestination1.content.invoke(this.secondArg as SheetScope?, entry2, composer, 64)
                    return
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                    return
                }
            }
        }
    }

    /**
     * `j` is the packed constraints value that `invoke` unpacks from `Constraints`.
     */
    public fun measure(receiver: SubcomposeScope?, j: Long): MeasureResult? {
        when (caseIndex) {
            1 -> {
                // The value built from `receiver` and `j` becomes the `secondArg` of a case 0
                // lambda, which passes it to the caller's content in `firstArg`.
                val artwork1 = androidx.compose.foundation.layout.c_2(receiver, j)
                val contentLambda = EmptyItemLambda(0, this.firstArg as Function3<*, *, *, *>?, artwork1)
                val tracking = ComposableLambdas.tracking
                // Subcomposes the wrapped content under the slot id `Unit`. The resulting
                // measurables are then measured by the policy in `secondArg` with the same
                // constraints.
                val list1 = receiver!!.subcompose(Unit, ComposableLambda(-1945019079, contentLambda, true))
                return (this.secondArg as MeasurePolicy).measure(receiver, list1, j)
            }
            else -> {
                // For case 2, the item factory and `receiver` are wrapped in a `LazyMeasureScope`.
                // The block in `secondArg` then gets that scope and `j` re-wrapped as
                // `Constraints`, and its result must be a `MeasureResult` or null.
                val itemFactory = this.firstArg as ItemContentFactory?
                val measureScope = LazyMeasureScope(itemFactory, receiver)
                return ((this.secondArg as Function2<Any?, Any?, Any?>).invoke(measureScope, Constraints(j)) as MeasureResult?)
            }
        }
    }

    /**
     * For cases 1 and 2, `p2` must be a `Constraints`. For every other case it must be a `Number`;
     * for example, `invoke(composer, 0)` on case 8 calls `renderContent(composer, 0)` and returns
     * `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            1, 2 -> {
                return measure(p1 as SubcomposeScope?, (p2 as Constraints).value)
            }
            else -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
