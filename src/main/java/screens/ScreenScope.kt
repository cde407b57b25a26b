/*
 * Shortens the destination scope for any navigation argument type to ScreenScope.
 */
package screens

typealias ScreenScope = com.ramcosta.composedestinations.scope.DestinationScope<*>
