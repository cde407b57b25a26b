/*
 * Alias for app.resource.LoadFailure, which holds an exception as a failed load.
 */
package model

typealias ErrorState = app.resource.LoadFailure
