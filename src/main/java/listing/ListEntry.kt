package listing

import E8.CityResult
import E8.LastLocation
import E8.LocationRepository
import androidx.lifecycle.ViewModel
import app.common.AppUtils
import app.resource.Resource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The location-selection screen's state: the cities matching what the user types, picking one (the location becomes
 * that city, source Manual), or using the device's current location.
 */
class ListEntry internal constructor(internal val location: LocationRepository) : ViewModel() {
    val query = MutableStateFlow("")
    val cities = MutableStateFlow<Resource<List<CityResult>>?>(null)

    suspend fun search(text: String) {
        query.value = text
        if (text.isBlank()) {
            cities.value = null
            return
        }
        AppUtils.updateAndAwait(cities) { location.searchCities(text) }
    }

    /** Makes the picked city the current location; null when its coordinates cannot be found. */
    suspend fun selectCity(city: CityResult): CityResult.WithLocation? = location.selectCity(city)

    suspend fun useCurrentLocation(): LastLocation? = location.loadLocation()
}
