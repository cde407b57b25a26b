@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

/** runtime's invalidApplier: a node emitted under a composer whose applier is not the UI one. */
object ComposerChecks {
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
}
