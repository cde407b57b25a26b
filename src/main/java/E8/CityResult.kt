package E8

/**
 * A city picked from a search: without coordinates until resolved, or with them.
 */
sealed class CityResult {
    abstract val address: String
    abstract val city: String

    /**
     * Data class for result without location
     */
    data class NoLocation(
        val placeId: String,
        override val address: String,
        override val city: String
    ) : CityResult()

    /**
     * Data class for result with location
     */
    data class WithLocation(
        val placeId: String,
        override val address: String,
        override val city: String,
        val latitude: Double,
        val longitude: Double
    ) : CityResult()
}
