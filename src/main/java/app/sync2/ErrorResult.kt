package app.sync2

import reservations.ReservationGuestWithOwner

/** Picks the signed-in user's own order (not an offline guest's) out of the members list. */
class ErrorResult(private val viewModel: ConfigViewModel) : (Any?) -> Any? {
    override fun invoke(members: Any?): Any? {
        val userId = viewModel.session.userFlow.value?.id ?: return null
        return (members as List<*>?)?.filterIsInstance<ReservationGuestWithOwner>()
            ?.find { it.member.userId == userId && it.member.customerName == null }
    }
}
