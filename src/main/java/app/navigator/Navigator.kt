/*
 * Names the destinations navigator as the app's navigator type.
 */
package app.navigator

typealias Navigator = com.ramcosta.composedestinations.navigation.DestinationsNavigator
