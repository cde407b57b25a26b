package app.employee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the party prefers to sit.
 */
@Serializable
@SerialName("run.letseat.app.service.net.work.TableLocation")
enum class MealType {
    Bar,
    Unknown,
}
