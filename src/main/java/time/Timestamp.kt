package time

import kotlinx.datetime.Instant

typealias Timestamp = Instant

val Instant.Companion.DEFAULT: Timestamp get() = fromEpochMilliseconds(0)

val Instant.Companion.sample: Timestamp get() = parse("2024-01-01T18:00:00Z")

/**
 * Parses an ISO-8601 instant; an empty string gives DEFAULT.
 */
fun Instant.Companion.fromString(value: String): Timestamp = if (value.isEmpty()) DEFAULT else parse(value)
