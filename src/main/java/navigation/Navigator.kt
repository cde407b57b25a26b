/*
 * Gives the Compose Destinations navigator a short name in this package.
 */
package navigation

typealias Navigator = com.ramcosta.composedestinations.navigation.DestinationsNavigator
