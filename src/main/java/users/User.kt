/*
 * Holds the four public profile fields and is encoded by UserSerializer.
 */
package users

import kotlinx.serialization.Serializable

@Serializable(with = UserSerializer::class)
data class User(
    override val id: UserId,
    val name: String,
    val username: String,
    val image: String?,
) : BaseUser
