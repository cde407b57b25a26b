/*
 * Short names for Compose Destinations spec types, so callers in other packages need not import
 * the library's names.
 */
package navspec

typealias AbstractRoute = com.ramcosta.composedestinations.spec.BaseRoute

/**
 * The typed graph spec is fixed to Unit navigation arguments in both type positions.
 */
typealias NavGraphSpec = com.ramcosta.composedestinations.spec.TypedNavGraphSpec<Unit, Unit>

typealias TypedNavGraph = com.ramcosta.composedestinations.spec.DirectionNavGraphSpec

typealias NestedNavGraphSpec = com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec

/**
 * A typed route that takes Unit arguments.
 */
typealias StartRouteSpec = com.ramcosta.composedestinations.spec.TypedRoute<Unit>

typealias Destination = com.ramcosta.composedestinations.spec.TypedDestinationSpec<*>

typealias NavGraphTransitions = com.ramcosta.composedestinations.spec.DestinationStyle.Animated
