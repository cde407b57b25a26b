/*
 * Groups the location prompt's five slot contents, each built once when the object first loads.
 */
package app.guest.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign

/** The location prompt's slots: the two buttons' contents, its icon, title and message. */
object LocationComposables {
    /**
     * The button and icon slots take UseCurrentLocationButton, ManualLocationButton and
     * LocationUnknownLabel as they stand; only the title and message build their text here.
     */
    val currentLocationButtonContent = g0.a_2(-10, UseCurrentLocationButton, false)
    val manualLocationButtonContent = g0.a_2(-11, ManualLocationButton, false)
    val iconContent = g0.a_2(-12, LocationUnknownLabel, false)
    val titleContent = g0.a_2(-13, { c: Composer, _: Int -> Y.call(c) { Text("Location unknown", style = MaterialTheme.typography.titleMedium) } }, false)
    val messageContent = g0.a_2(-14, { c: Composer, _: Int ->
        Y.call(c) { Text("Choose where to look for restaurants.", textAlign = TextAlign.Center) }
    }, false)
}
