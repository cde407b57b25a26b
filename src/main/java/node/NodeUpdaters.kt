@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package node

import androidx.compose.ui.node.ComposeUiNode

/** The layout node's factory and setters, as compiled layouts emit them. */
object NodeUpdaters {
    internal val factory = ComposeUiNode.Constructor
    internal val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    internal val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    internal val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    internal val setModifier = ComposeUiNode.SetModifier
}
