/*
 * Pairs a date input pattern with its delimiter and derives the bare pattern by removing every
 * occurrence of the delimiter.
 */
package app.ui.picker

internal class DateInputFormat(
    val delimiter: Char,
    val patternWithDelimiters: String,
) {
    val pattern = patternWithDelimiters.replace(delimiter.toString(), "")

    /**
     * Equality and hash ignore pattern, which is derived from the two compared fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateInputFormat) return false
        if (patternWithDelimiters != other.patternWithDelimiters) return false
        return delimiter == other.delimiter
    }

    override fun hashCode(): Int = patternWithDelimiters.hashCode() * 31 + delimiter.hashCode()

    override fun toString(): String =
        "DateInputFormat(patternWithDelimiters=" + patternWithDelimiters + ", delimiter=" + delimiter + ")"
}
