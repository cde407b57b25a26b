/*
 * Holds per-session bookkeeping under a random session id; register indexes instances by a mapping
 * key built from their definition.
 */
package session

import di.SingleInstance
import keys.mappingKey
import java.util.UUID

internal class SessionState(
    val enabled: Boolean
) {
    val sessionId: String = UUID.randomUUID().toString()

    val pending = HashSet<Any>()

    val byMapping = HashMap<String, SingleInstance>()

    val tokens = HashSet<Any>()

    val entries = ArrayList<Any>()

    fun register(singleInstance: SingleInstance) {
        // Registering a second instance with the same primary type and scope qualifier replaces
        // the first.
        val mapping = mappingKey(singleInstance.definition.primaryType, null, singleInstance.definition.scopeQualifier)
        byMapping[mapping] = singleInstance
    }

    /**
     * Equality rests on sessionId alone, matching hashCode.
     */
    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SessionState

        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }
}
