package app.sync2

internal class FetchAllLambda(private val manager: ConfigViewModel) {
    @Suppress()
    suspend operator fun invoke(): Any? {
        // Returns the reservation for the reservation's id.
        return manager.repository.getReservation(manager.initialReservation.id.id)
    }

}
