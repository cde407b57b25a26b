/*
 * Asks for the coarse location permission when invoked. Both caseId branches pass the same
 * one-element permission array, so caseId does not change what is requested.
 */
package app.booking.ui

import androidx.activity.compose.ManagedActivityResultLauncher

class LocationPermissionLambda(
    val locationPermissionRequest: ManagedActivityResultLauncher<Array<String>, *>,
    val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                locationPermissionRequest.launch(arrayOf("android.permission.ACCESS_COARSE_LOCATION"))
            }
            else -> {
                locationPermissionRequest.launch(arrayOf("android.permission.ACCESS_COARSE_LOCATION"))
            }
        }
    }
}
