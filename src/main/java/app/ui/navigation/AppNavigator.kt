/*
 * Gives the navigation library's DestinationsNavigator an app-level name; both names refer to the
 * same type.
 */
package app.ui.navigation

typealias AppNavigator = com.ramcosta.composedestinations.navigation.DestinationsNavigator
