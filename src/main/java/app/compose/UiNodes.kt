@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode's constructor and setters, as layout nodes in compiled form use them (the node type is internal to ui). */
object UiNodes {
    val nodeFactory: () -> Any = ComposeUiNode.Constructor
    val setMeasurePolicy: Any = ComposeUiNode.SetMeasurePolicy
    val setCompositionLocals: Any = ComposeUiNode.SetResolvedCompositionLocals
    val setCompositeKeyHash: Any = ComposeUiNode.SetCompositeKeyHash
    val setModifier: Any = ComposeUiNode.SetModifier
}
