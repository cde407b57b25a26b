package app.status

/**
 * The AnimatedContent body SearchResultRenderer kind 8 draws for a mutation's status. Its content is not in the
 * recovered build (no caller reaches kind 8), so reading it fails.
 */
object StatusContent {
    val stateContent: Any get() = throw NotImplementedError("the status content is not in the recovered build")
}
