/*
 * Holds one location as latitude, longitude and display name, tagged with the source it came from.
 */
package E8

import E8.LocationProvider.LocationSource

/**
 * Location data model
 */
data class LastLocation(
    val lat: Double,
    val lng: Double,
    val locationName: String,
    val source: LocationSource
) {
    companion object {
        /**
         * A fixed location marked as a manual source, not a detected one.
         */
        val SEATTLE = LastLocation(
            lat = 47.6062,
            lng = -122.3321,
            locationName = "Seattle",
            source = LocationSource.Manual
        )
    }
}
