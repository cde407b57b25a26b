package app.query

/** A search field's text and the results found for it. */
data class SearchState(val query: String, val results: List<Any?>)
