package app.restaurant.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Completes a sign-in: token is the sign-in service's ID token for the account; loginType is set
 * when the account signed in with Google.
 */
@Serializable
@SerialName("run.letseat.app.service.net.AuthService.CompleteAuthRequest")
data class AvailabilityQuery(
    val token: String,
    val loginType: LoginType? = null,
)
