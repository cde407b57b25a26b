@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hashing

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

object KeyHashUpdater {
    /** Remembers the compound key hash and writes [value] to the node being emitted. */
    internal fun update(keyHash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, block)
    }
}
