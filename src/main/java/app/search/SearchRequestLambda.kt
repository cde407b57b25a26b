package app.search

import loading.AccountStore

private fun HomeState.SearchRequestLambda(): suspend () -> AccountStore<Settings> {
    return {
        val location = searchFlow.state.value
        // (52.5, 13.4) becomes "52.5,13.4"; a null state sends a null location with an empty
        // query.
        val locationAll = location?.let { (latitude, longitude) -> "$latitude,$longitude" }
        repository.fetchCatalog(query = "", location = locationAll, null)
    }
}
