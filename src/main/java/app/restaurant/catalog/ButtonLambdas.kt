package app.restaurant.catalog

import users.IncompleteSelfUser

/**
 * The auth API: completes a sign-in, reads the signed-in user and their onboarding preferences,
 * signs out and deletes the account.
 */
interface ButtonLambdas {
    suspend fun fetchAvailability(model: AvailabilityQuery): ServiceStatus

    suspend fun fetchSelfUser(): IncompleteSelfUser

    suspend fun fetchSession(): MapState

    suspend fun fetchAvailabilityFor(model: MapState): MapState

    suspend fun awaitUnit()

    suspend fun deleteAccount()
}

typealias FeedEntry = ButtonLambdas
