/*
 * Aliases for compose-destinations route types: base route, argumentless destination, Any-typed
 * destination and navigation direction.
 */
package destinationspec

typealias DestinationBase = com.ramcosta.composedestinations.spec.BaseRoute

typealias ArgumentlessDestination = com.ramcosta.composedestinations.spec.DirectionDestinationSpec

typealias TypedDestination = com.ramcosta.composedestinations.spec.TypedDestinationSpec<Any>

typealias RouteDirection = com.ramcosta.composedestinations.spec.Direction
