package app.restaurant.catalog

import kotlinx.serialization.Serializable

/**
 * What the user chose during onboarding.
 */
@Serializable
data class Preferences(
    val name: String?,
    val allergies: List<String>,
    val cuisines: List<String>,
    val referralSource: String?,
)

typealias MapState = Preferences
