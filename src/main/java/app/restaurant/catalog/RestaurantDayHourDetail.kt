/*
 * Serializable opening hours for one weekday: start and end Timestamps and a closed flag.
 */
package app.restaurant.catalog

import time.Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name stays fixed if this class is renamed or moved.
 */
@Serializable
@SerialName("run.letseat.app.service.net.RestaurantDayHourDetail")
data class RestaurantDayHourDetail(
        val dayOfWeek: RestaurantDayOfWeek,
        val start: Timestamp,
        val end: Timestamp,
        val closed: Boolean
)
