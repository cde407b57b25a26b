package app.model

import com.google.android.gms.common.internal.E_2
import io.ktor.util.reflect.typeInfo
import network.SubscriptionEntry

internal class UserService(
    private val client: SubscriptionEntry,
) : UserApi {
    private val api = E_2(client)

    /**
     * Each call asserts the result of s is non-null, so a null result throws NullPointerException.
     */
    override suspend fun geocode(query: String): GeocodeLocationResult =
        api.s(typeInfo<GeocodeLocationResult>()) {
            request { Zap.append(query) }
        }!!

    override suspend fun searchUsers(query: String, after: String?): SearchUsersResult =
        api.s(typeInfo<SearchUsersResult>()) {
            request {
                Serpent(query)
                // after is appended only when it is non-null.
                if (after != null) AdaptiveButtonState.append(after)
            }
        }!!

    override suspend fun submitReferral(request: SubmitReferralRequest) {
        api.s(typeInfo<Unit>()) {
            request { AT.append(request) }
        }!!
    }
}
