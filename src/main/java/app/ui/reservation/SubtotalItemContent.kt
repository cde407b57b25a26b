/*
 * Composable lambda with two roles chosen by its constructor, forming the bottom item of the
 * subtotal list. Kind 1 emits a full-width box padded 16dp on start, end and bottom, and places
 * Common.stateView for the reservation state inside it. The content it hands stateView is a kind-0
 * instance built from the same fields. Kind 0 treats its first argument as a UiState and shows an
 * error view for an ErrorState; otherwise it shows a submit button that calls onSubmit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.reservation

import Y.V
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import components.ListComponents
import errors.ComposeErrors
import hashing.KeyHashUpdater
import labels.SubmitLabel
import lambdas.ComposableLambdas
import layout.BoxMeasurePolicies
import model.ErrorState
import model.UiState
import node.NodeUpdaters
import runtime.ComposerImpl
import runtime.end
import support.ComposeSupport
import ui.Alignments
import ui.ModifierCompanion
import util.Common
import widgets.ComposeKit
import kotlin.Unit
import kotlin.jvm.functions.Function0

class SubtotalItemContent : Function3<Any?, Any?, Any?, Unit> {

    // 0: submit button or error view for a loaded state; 1: padded list item that hosts the state view
    private val kind: Int
    private val reservation: UiState?
    private val onSubmit: Function0<*>
    /**
     * True disables the kind-0 button; SubtotalSheetContent fills it from its isEnabled field.
     */
    private val isCompact: Boolean

    /**
     * A UiState as the first parameter selects kind 1; SubtotalSheetContent reaches this
     * constructor by passing the reservation positionally.
     */
    constructor(reservation: UiState?, onSubmit: Function0<*>, isCompact: Boolean) {
        kind = 1
        this.reservation = reservation
        this.onSubmit = onSubmit
        this.isCompact = isCompact
    }

    /**
     * Function0 first selects kind 0; the kind-1 branch below builds this form as stateView's
     * content.
     */
    constructor(onSubmit: Function0<*>, reservation: UiState?, isCompact: Boolean) {
        kind = 0
        this.onSubmit = onSubmit
        this.reservation = reservation
        this.isCompact = isCompact
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // p1 may be null; a null state is not an ErrorState, so it shows the button.
                val state = p1 as UiState?
                val composer = p2 as Composer
                if (state is ErrorState) {
                    val impl = composer as ComposerImpl
                    impl.V(1590621555)
                    ListComponents.errorView(state.error, null, null, null, onSubmit, impl, 8, 14)
                    impl.end(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.V(1590976567)
                    val modifier = ModifierCompanion.instance.heightIn(min = 36.dp)
                    val reservation = this.reservation
                    // Enabled only when reservation is null and isCompact is false; for example
                    // null with false gives true, while any non-null reservation, or isCompact
                    // true, gives false.
                    val enabled = reservation == null && !isCompact
                    // SubmitLabel gets the same reservation and isCompact that decide enabled, so
                    // the label is built from those same values.
                    val label = ComposableLambdas.remember(-2068401488, SubmitLabel(1, reservation, isCompact), impl)
                    Y.call(impl) { Button(onClick = { onSubmit.invoke() }, modifier = modifier, enabled = enabled, content = Y.with1(label)) }
                    impl.end(false)
                }
            }

            else -> {
                val composer = p2 as Composer
                // p3 holds the flags as a boxed Number, and the same 0x51 mask and 16 test used
                // elsewhere decides skipping.
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = ModifierCompanion.instance.fillMaxWidth(1f)
                    val padding = 16f
                    val paddedModifier = fillWidth.padding(start = padding.dp, end = padding.dp, bottom = padding.dp)
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.boxContentAlignment, false)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val modifier = ComposeKit.materializeModifier(composer, paddedModifier)
                    val factory = NodeUpdaters.factory

                    // Emits the layout node that wraps the state view
                    if (impl.applier !is Applier<*>) {
                        // Reached when the composer's applier is not an Applier; invalidApplier
                        // runs first, and the throw ends composition of this item if that call
                        // returns.
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    // Starts the node group that end(true) at the bottom closes, and everything in
                    // between configures that one node.
                    impl.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The setters run only after the node is created or reused because they apply
                    // to the current node, in the order measure policy, locals, key hash and then
                    // modifier.
                    ComposeSupport.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    ComposeSupport.set(composer, locals, NodeUpdaters.setLocals)
                    val setKeyHash = NodeUpdaters.setKeyHash
                    // The key hash is written while inserting, or when the remembered value
                    // differs from the current hash; the same hash on a recomposition skips the
                    // update.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeSupport.set(composer, modifier, NodeUpdaters.setModifier)

                    val onSubmit = this.onSubmit
                    val reservation = this.reservation
                    // stateView gets the reservation state and a remembered kind-0 instance built
                    // from the same onSubmit, reservation and isCompact.
                    Common.stateView(
                        reservation,
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(
                            -1565204735,
                            SubtotalItemContent(onSubmit, reservation, isCompact),
                            composer
                        ),
                        composer,
                        24584,
                        14
                    )
                    // true closes the node started by startReusableNode.
                    impl.end(true)
                }
            }
        }
    }
}
