package E8

/**
 * Location detected (GPS or Manual)
 */
data class LocationResolved(
    val location: LastLocation,
    override val hasLocationPermission: Boolean,
    val loading: Boolean
) : LocationModel(), LocationPermissionState
