/*
 * Builds a suspend call that fetches settings from the repository for the current query value.
 */
package app.search

import app.restaurant.catalog.SettingsResponse

internal fun HomeState.QueryLambda(): suspend () -> SettingsResponse {
    return {
        repository.fetchSettings(
            query = query.value,
            null
        )
    }
}
