package app.search

import app.restaurant.catalog.SettingsResponse as Settings

internal fun HomeState.QueryLambda(): suspend () -> Settings {
    return {
        // The query is read on every invocation; the second argument is always null.
        repository.fetchSettings(
            query = query.value,
            null
        )
    }
}
