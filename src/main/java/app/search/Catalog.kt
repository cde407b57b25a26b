package app.search

import loading.AccountStore

/**
 * Equality and hashing come only from the wrapped catalog store.
 */
data class Catalog(val catalog: AccountStore<Catalog>) : ViewState()
