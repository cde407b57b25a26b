package runtime

/** Closes the group a compiled body opened: the node of startReusableNode, else the replace group. */
fun androidx.compose.runtime.Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
