/*
 * Names kotlinx CoroutineScope as ActionScope; both names refer to the same type.
 */
package actions

typealias ActionScope = kotlinx.coroutines.CoroutineScope
