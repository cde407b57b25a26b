@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package telemetry

/** Compose's updateChangedFlags (a restart lambda's changed flags) under the name the compiled callers use. */
@Suppress("UnusedReceiverParameter")
fun ComposeUtils.updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
