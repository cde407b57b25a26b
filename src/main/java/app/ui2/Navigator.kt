/*
 * Lets code refer to DestinationsNavigator by the shorter name Navigator.
 */
package app.ui2

typealias Navigator = com.ramcosta.composedestinations.navigation.DestinationsNavigator
