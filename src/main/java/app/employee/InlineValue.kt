package app.employee

/**
 * An id wrapped in a value class; it travels as its bare string.
 */
interface InlineValue {
    val id: String
}
