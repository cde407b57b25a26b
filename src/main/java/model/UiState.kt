/*
 * Alias for app.resource.Async, the state type that the view models' StateFlows hold.
 */
package model

typealias UiState = app.resource.Async
