/*
 * A Store is a mutable state flow that holds a value of any type.
 */
package store

typealias Store = kotlinx.coroutines.flow.MutableStateFlow<Any?>
