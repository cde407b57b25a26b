/*
 * Provides a read-only, serializable list view over an enum's entries array, indexed by ordinal.
 * Membership and index lookups check the slot at the element's ordinal by identity instead of
 * scanning. Serialization writes an EnumEntriesSerializationProxy in place of this list.
 */
package app.util.enums

import java.io.Serializable
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

@OptIn(ExperimentalEnumsApi::class)
internal class EnumEntriesList<T>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable
    where T : Enum<T> {

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override operator fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    // An element whose ordinal lies outside the array, or whose slot holds another object, gives
    // -1.
    override fun indexOf(element: T): Int = if (entries.getOrNull(element.ordinal) === element) element.ordinal else -1

    // Each enum constant sits at exactly one ordinal, so its last index equals its first.
    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any {
        return EnumEntriesSerializationProxy(entries)
    }
}
