/*
 * Names line item types, with one entry.
 */
package app.reservation

import kotlinx.serialization.Serializable

/**
 * Entries are serialized under their Kotlin names.
 */
@Serializable
enum class LineItemType {
    Unknown,
}
