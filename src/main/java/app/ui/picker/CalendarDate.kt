package app.ui.picker

/** Date data structure holding a related set of values to define a calendar date. */
public data class CalendarDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val utcTimeMillis: Long,
) : Comparable<CalendarDate> {
    /**
     * Ordering uses only utcTimeMillis; year, month and day play no part.
     */
    override operator fun compareTo(other: CalendarDate): Int =
        utcTimeMillis.compareTo(other.utcTimeMillis)
}
