// Part of the sign-in stand-ins: the access tokens the Facebook login stand-in (com.facebook.*) hands out, and
// the identity (email, name) each stands for, so the sign-in stand-in can accept them.
package telemetry

import java.util.UUID

object FacebookTokens {
    private val issued = mutableMapOf<String, Pair<String?, String?>>()

    @Synchronized
    fun issue(email: String?, name: String?): String =
        ("fb-" + UUID.randomUUID().toString().replace("-", "")).also { issued[it] = email to name }

    @Synchronized
    fun identityOf(token: String): Pair<String?, String?>? = issued[token]
}
