package app.search

import app.resource.Async as AccountStore

/**
 * Equality and hashing come only from the wrapped catalog store.
 */
data class Catalog(val catalog: AccountStore) : ViewState()
