/*
 * Aliases for compose-destinations' DestinationScope: a Unit-argument form, its implementation,
 * and a wildcard form.
 */
package destinationscope

typealias ScreenScope = com.ramcosta.composedestinations.scope.DestinationScope<Unit>

typealias ScreenScopeImpl = com.ramcosta.composedestinations.scope.DestinationScopeImpl<*>

typealias ScreenScopeBase = com.ramcosta.composedestinations.scope.DestinationScope<*>
