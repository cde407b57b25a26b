/*
 * Serialization error, and its Int constructor puts the index into the message.
 */
package app.serialization.internal

public open class UnknownFieldException @PublishedApi internal constructor(message: String) : SerializationException(message) {
    public constructor(index: Int) : this("An unknown field for index $index")
}
