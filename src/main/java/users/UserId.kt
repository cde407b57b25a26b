package users

import kotlinx.serialization.Serializable

/**
 * Serialized as its bare id string.
 */
@Serializable
@JvmInline
value class UserId(val value: String)
