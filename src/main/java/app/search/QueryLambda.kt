package app.search

import loading.AccountStore

private fun HomeState.QueryLambda(): suspend () -> AccountStore<Settings> {
    return {
        // The query is read on every invocation; the second argument is always null.
        repository.fetchSettings(
            query = query.value,
            null
        )
    }
}
