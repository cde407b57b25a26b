package app.model

/**
 * The user API: reverse geocoding, user search and referral codes.
 */
internal interface UserApi {
    /** Place names for [query] ("lat,lng"). */
    suspend fun geocode(query: String): GeocodeLocationResult

    suspend fun searchUsers(query: String, after: String?): SearchUsersResult

    suspend fun submitReferral(request: SubmitReferralRequest)
}

internal typealias ContentEntry = UserApi
