package E8

/**
 * Data class for result without location
 */
data class NoLocation(
    val id: String,
    override val address: String,
    override val city: String
) : CityResult()
