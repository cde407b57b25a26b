/*
 * Serializable request body carrying a single referral code, posted as JSON by submitReferral.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.service.net.user.SubmitReferralRequest")
internal data class SubmitReferralRequest(
    val referralCode: String,
)
