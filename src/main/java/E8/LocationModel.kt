package E8

/**
 * The device-location state: not asked yet, looking, resolved, or looked and found nothing.
 */
sealed class LocationModel

object LocationIdle : LocationModel()

object ProgressFlag : LocationModel()

class RestaurantCoordinates : LocationModel() {
    override fun equals(other: Any?) = other is RestaurantCoordinates
    override fun hashCode() = 0
}
