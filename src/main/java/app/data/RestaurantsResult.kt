package app.data

/** The outcome of submitting suggested restaurants. */
sealed class RestaurantsResult {
    data class Failure(val message: String?) : RestaurantsResult()

    object Success : RestaurantsResult()

    object Empty : RestaurantsResult()
}
