/*
 * Serializable user search result; after defaults to null when the input omits it.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import users.User

@Serializable
@SerialName("run.letseat.app.service.net.user.SearchUsersResult")
internal data class SearchUsersResult(
    val users: List<User>,
    val after: String? = null,
)
