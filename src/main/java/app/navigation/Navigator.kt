/*
 * A second alias for DestinationsNavigator, interchangeable with AppNavigator.
 */
package app.navigation

typealias Navigator = com.ramcosta.composedestinations.navigation.DestinationsNavigator
