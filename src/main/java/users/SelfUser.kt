/*
 * Holds a user profile whose name is required and is encoded by SelfUserSerializer.
 */
package users

import kotlinx.serialization.Serializable

@Serializable(with = SelfUserSerializer::class)
data class SelfUser(
    override val id: UserId,
    val name: String,
    val username: String,
    val email: String,
    val image: String?,
    val phoneNumber: String?,
    val firebaseUserId: String,
    val referralCode :String,
) : BaseUser {
    /**
     * Keeps only the fields User carries and drops email, phone number and the last two strings.
     */
    fun toUser() = User(
        id = id,
        name = name,
        username = username,
        image = image
    )

    companion object {
        // A fixed example with no image or phone number.
        val sampleUser = SelfUser(
            id = UserId("1"),
            name = "John Doe",
            username = "johndoe",
            email = "sample@example.com",
            image = null,
            phoneNumber = null,
            firebaseUserId = "123",
            referralCode ="123"
        )
    }
}
