/*
 * A sealed user type whose every implementation exposes a UserId.
 */
package users

sealed interface BaseUser {
    val id: UserId
}
