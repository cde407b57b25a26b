/*
 * Returns how many elements a collection holds; an empty collection gives 0.
 */
package app.util

fun size(items: Collection<*>): Int = items.size
