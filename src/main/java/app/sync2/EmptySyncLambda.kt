package app.sync2

// Suspend block that does nothing.
internal class EmptySyncLambda {
    /**
     * Returns at once, for places that need a suspend block but have nothing to run.
     */
    @Suppress()
    suspend operator fun invoke() {
    }

}
