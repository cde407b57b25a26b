/*
 * Gives Jetpack Navigation's NavController a name within app.nav.
 */
package app.nav

typealias NavController = androidx.navigation.NavController
