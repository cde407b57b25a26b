package app.animation

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The list's placeholders: an empty list, and nothing loaded yet. */
object RestaurantCoordinates {
    @JvmField
    val emptyListContent = g0.a_2(-15, { c: Composer, _: Int -> Y.call(c) { Text("Nothing here yet") } }, false)

    @JvmField
    val emptyStateContent = g0.a_2(-16, { c: Composer, _: Int -> Y.call(c) { CircularProgressIndicator() } }, false)
}
