package app.sync2

internal class FetchAllLambda(private val manager: ConfigViewModel) {
    @Suppress()
    suspend operator fun invoke(): Any? {
        // Returns the reservation for the current config id.
        return manager.repository.getReservation(manager.config.id.id)
    }

}
