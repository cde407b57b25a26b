/*
 * Serializable geocode result carrying its location resolutions, registered under a fixed serial
 * name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.service.net.user.GeocodeLocationResult")
internal data class GeocodeLocationResult(
    val resolutions: List<LocationResolutions>,
)
