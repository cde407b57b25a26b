package users

import kotlinx.serialization.Serializable

/**
 * Same fields as SelfUser, except that name may be null here.
 */
@Serializable
data class IncompleteSelfUser(
    override val id: UserId,
    val name: String?,
    val username: String,
    val email: String,
    val image: String?,
    val phoneNumber: String?,
    val firebaseUserId: String,
    val referralCode: String,
) : BaseUser
