package app.common

/** The set with [element] removed if it is in it, else added. */
fun <T> Set<T>.toggle(element: T): Set<T> = if (element in this) this - element else this + element
