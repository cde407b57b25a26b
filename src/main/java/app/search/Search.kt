/*
 * View state pairing the search query text with the meals load result.
 */
package app.search

import app.resource.Async

data class Search(
    val query: String,
    val meals: Async,
) : ViewState()
