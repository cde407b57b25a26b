package app.restaurant.catalog

import kotlinx.serialization.Serializable
import users.IncompleteSelfUser

/**
 * The answer to a completed sign-in: status is "new" for an account that has not finished
 * onboarding yet.
 */
@Serializable
data class ServiceStatus(
    val status: String,
    val user: IncompleteSelfUser,
)
