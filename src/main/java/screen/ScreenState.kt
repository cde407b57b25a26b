/*
 * Names the app's Async load state ScreenState for screen code.
 */
package screen

typealias ScreenState = app.resource.Async
