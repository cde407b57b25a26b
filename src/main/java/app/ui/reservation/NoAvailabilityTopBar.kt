package app.ui.reservation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The slots of NoAvailabilityContent's top bar (kind 4): its title and its back icon. */
object NoAvailabilityTopBar {
    @JvmField
    val backIcon = g0.a_2(-4, { c: Composer, _: Int -> Y.call(c) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Go back") } }, false)

    @JvmField
    val cardContent = g0.a_2(-5, { c: Composer, _: Int -> Y.call(c) { Text("Reservation") } }, false)
}
