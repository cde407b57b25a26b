/*
 * Builds a coroutine body that checks location permission, logs the result, then loads the
 * location. Either a missing permission or a null load sets navigation to FieldError.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import app.log.AppLog

internal fun HomeState.HomeFlowLambda(): suspend CoroutineScope.() -> Unit {
    return {
        val hasPermission = location.hasLocationPermission()
        AppLog.log { "Location: Has Permission: $hasPermission" }
        if (!hasPermission) navigation.value = FieldError
        else {
            val locationResult = location.loadLocation()
            if (locationResult == null) navigation.value = FieldError
        }
    }
}
