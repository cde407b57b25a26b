/*
 * Alias for Koin's KoinApplication, the container that Koin builds at start.
 */
package koinapp

typealias KoinApplication = org.koin.core.KoinApplication
