// Stand-in for the fused location provider (com.google.android.gms:play-services-location, not served): the
// device is wherever the system property `foodapp.device.location` says ("lat,lng"; default "40.7128,-74.006",
// New York); "none" means no fix is available (both calls give null).
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task

object LocationServices {
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient internal constructor(private val context: Context) {
    val lastLocation: Task<Location>
        get() = Task.forResult(deviceLocation("fused"))

    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location> =
        Task.forResult(deviceLocation("fused"))

    private fun deviceLocation(provider: String): Location? {
        val setting = System.getProperty("foodapp.device.location", "40.7128,-74.006").trim()
        if (setting == "none") return null
        val (lat, lng) = setting.split(",").map { it.trim().toDouble() }
        return Location(provider).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        }
    }
}

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    const val PRIORITY_LOW_POWER = 104
    const val PRIORITY_PASSIVE = 105
}
