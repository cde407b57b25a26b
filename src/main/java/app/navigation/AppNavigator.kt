/*
 * Gives Compose Destinations' DestinationsNavigator a name within app.navigation.
 */
package app.navigation

typealias AppNavigator = com.ramcosta.composedestinations.navigation.DestinationsNavigator
