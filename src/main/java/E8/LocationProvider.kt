/*
 * Supplies a Context and a suspending location fetch, which may return null when no location is
 * found.
 */
package E8

import android.content.Context

/**
 * The device's location source.
 */
interface LocationProvider {
    val context: Context

    suspend fun fetchLocation(): LastLocation?

    enum class LocationSource { GPS, LastKnownValue, Manual }
}
