/*
 * Exposes Kotlin's internal EmptyList singleton as a static field, which the file's suppressions
 * make reachable from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package vector

object EmptyPathData {
    @JvmField
    val emptyPath: kotlin.collections.EmptyList = kotlin.collections.EmptyList
}
