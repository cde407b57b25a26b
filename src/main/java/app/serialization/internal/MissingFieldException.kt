/*
 * Serialization error that also carries a list of missing field names.
 */
package app.serialization.internal

class MissingFieldException(val missingFields: List<String>, message: String?, cause: MissingFieldException?) :
    SerializationException(message, cause)
