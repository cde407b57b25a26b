/*
 * View state carrying the result of a catalog load as an Async value.
 */
package app.search

import app.resource.Async

data class Catalog(val catalog: Async) : ViewState()
