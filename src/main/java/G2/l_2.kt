package G2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

object l_2 {
    /** The time zone with this id, or null when there is none. */
    fun i0(id: String?): TimeZone? = id?.let { runCatching { TimeZone.of(it) }.getOrNull() }

    /** The time of day of an instant in a zone, e.g. "5:00 PM". */
    fun M1(instant: Instant, zone: TimeZone): String =
        DateTimeFormatter.ofPattern("h:mm a", Locale.US).withZone(java.time.ZoneId.of(zone.id)).format(java.time.Instant.ofEpochMilli(instant.toEpochMilliseconds()))

    /** Box(modifier, contentAlignment = Center) { content } */
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier?, contentAlignment: Alignment?, content: Any, composer: Composer, changed: Int, mask: Int) =
        Y.call(composer) { Box(modifier ?: Modifier, contentAlignment ?: Alignment.Center, content = Y.with1<BoxScope>(content)) }
}
