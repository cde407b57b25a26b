@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package errors

object ComposeErrors {
    /** Throws: a layout node was emitted under a composer whose applier cannot take it. */
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
}
