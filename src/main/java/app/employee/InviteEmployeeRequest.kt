/*
 * Holds the user id sent when inviting an employee, stored as a plain string. Equality and hashing
 * go by that string. toString prints the id through UserId. The internal constructor is used by
 * InviteEmployeeRequestSerializer and throws when the id was absent.
 */
@file:OptIn(InternalSerializationApi::class)

package app.employee

import users.UserId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InviteEmployeeRequestSerializer::class)
public class InviteEmployeeRequest constructor(
    public val userId: String
) {
    // Used by the serializer; fails when the required field was absent.
    internal constructor(
        bitMask0: Int,
        userId_: String?
    ) : this(
        userId = run {
            // The single bit 0 stands for userId. A mask of 0 means the payload had no userId and
            // throws here.
            if (0x1 != (bitMask0 and 0x1)) {
                throwMissingFieldException(bitMask0, 0x1, InviteEmployeeRequestSerializer.descriptor)
            }
            userId_!!
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InviteEmployeeRequest) return false

        if (this.userId != other.userId) return false

        return true
    }
    override fun hashCode(): Int {
        var result = userId.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("InviteEmployeeRequest")
        append("(")

        append("userId=")
        // The id is formatted by UserId's toString instead of being appended as the raw string.
        append(UserId(this@InviteEmployeeRequest.userId).toString())

        append(")")
    }

    public companion object
}
