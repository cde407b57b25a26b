/*
 * Names the generated typed destination spec as the app's screen type.
 */
package app.navigation

typealias Screen = com.ramcosta.composedestinations.spec.TypedDestinationSpec<*>
