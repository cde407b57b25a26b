package E8

/**
 * Data class for result with location
 */
data class WithLocation(
    val id: String,
    override val address: String,
    override val city: String,
    val latitude: Double,
    val longitude: Double
) : CityResult()
