package screens

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.datetime.TimeZone

/** The time zone times are shown in (the device's unless provided). */
object DateTimeLocals {
    @JvmField
    val zone: ProvidableCompositionLocal<TimeZone> = staticCompositionLocalOf { TimeZone.currentSystemDefault() }
}
