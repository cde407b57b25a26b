/*
 * Removes the request's member from the reservation, passing customerName only for an
 * ExistingGuestSync and null otherwise.
 */
package app.sync2

internal class NotifyLambda(private val manager: ConfigViewModel, private val request: SyncRequest) {
    @Suppress()
    suspend operator fun invoke() {
        manager.repository.removeMember(
            manager.initialReservation.id.id,
            request.entry.member.userId.value,
            if (request is ExistingGuestSync) request.entry.member.customerName else null,
        )
    }

}
