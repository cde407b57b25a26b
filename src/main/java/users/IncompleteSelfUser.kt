package users

import kotlinx.serialization.Serializable

/**
 * Same fields as SelfUser, except that name may be null here.
 */
@Serializable(with = IncompleteSelfUserSerializer::class)
data class IncompleteSelfUser(
    override val id: UserId,
    val name: String?,
    val username: String,
    val email: String,
    val image: String?,
    val phoneNumber: String?,
    val firebaseUserId: String,
    val referralCode: String,
) : BaseUser {
    /**
     * The complete user, once a name is set; name must not be null.
     */
    fun toSelfUser() = SelfUser(id, name!!, username, email, image, phoneNumber, firebaseUserId, referralCode)
}
