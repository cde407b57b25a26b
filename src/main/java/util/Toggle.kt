package util

/** Adds the element when it is missing, removes it when present. */
fun <T> Set<T>.toggle(element: T): Set<T> = if (element in this) this - element else this + element
