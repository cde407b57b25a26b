/*
 * Reports, as a single flag, whether location permission is currently held.
 */
package E8

interface LocationPermissionState {
    val hasLocationPermission: Boolean
}
