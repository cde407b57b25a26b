package app.employee

import time.Timestamp

/**
 * An employee of a restaurant, with or without the full user.
 */
sealed interface BaseRestaurantEmployee {
    val joinDate: Timestamp?
}
