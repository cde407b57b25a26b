/*
 * Delegates to UserId's generated serializer, giving it a named object that other declarations can
 * reference.
 */
package users

import kotlinx.serialization.KSerializer

object UserIdSerializer : KSerializer<UserId> by UserId.serializer()
