package app.compose.locals

import kotlin.jvm.internal.Lambda

/**
 * Default value factory for a missing LocalLifecycleOwner; it always fails.
 */
class LocalLifecycleOwnerNotPresent(arity: Int) : Lambda<Nothing>(arity), Function0<Nothing> {
    /**
     * error() throws IllegalStateException, so reading the local without a provided value fails
     * loudly instead of yielding a default.
     */
    override fun invoke(): Nothing = error("CompositionLocal LocalLifecycleOwner not present")

    companion object {
        // @JvmField exposes the shared zero-arity instance as a plain static field with no getter.
        @JvmField
        val instance =
            LocalLifecycleOwnerNotPresent(0)
    }
}
