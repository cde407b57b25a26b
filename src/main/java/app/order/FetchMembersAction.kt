/*
 * Asks the view model's service for its reservation's member list.
 */
package app.order

class FetchMembersAction(private val viewModel: MealsViewModel) {
    suspend operator fun invoke() = viewModel.service.listMembers(viewModel.reservationId)
}
