@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package I0

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion's node constructor and setters (the node type is internal to Compose UI). */
object l_2 {
    val b: () -> Any = ComposeUiNode.Constructor
    val d: Function2<*, *, Unit> = ComposeUiNode.SetModifier
    val e: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    val f: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy
    val g: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash
}
