/*
 * Holds one menu icon content in a JvmField, created once with the object and shared by every
 * reader.
 */
package app.account.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer

/** The menu icon of NoAvailabilityContent kind 2. */
object IconCache {
    @JvmField
    val menuIcon = g0.a_2(-6, { c: Composer, _: Int -> Y.call(c) { Icon(Icons.Filled.Menu, "Menu") } }, false)
}
