package app.reservations

/**
 * The headline and supporting texts of SearchResultRenderer kind 0's three list items. Their content is not in the
 * recovered build (no caller reaches kind 0), so reading one fails.
 */
object FlowRowSlots {
    val firstPrimary: Any get() = lost()
    val firstSecondary: Any get() = lost()
    val secondPrimary: Any get() = lost()
    val secondSecondary: Any get() = lost()
    val thirdPrimary: Any get() = lost()
    val thirdSecondary: Any get() = lost()

    private fun lost(): Nothing = throw NotImplementedError("the list items' texts are not in the recovered build")
}
