/*
 * Sign-in provider sent with a completed sign-in; Google travels as lowercase "google".
 */
package app.restaurant.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.service.net.AuthService.CompleteAuthRequest.LoginType")
enum class LoginType {
    @SerialName("google")
    Google,
}
