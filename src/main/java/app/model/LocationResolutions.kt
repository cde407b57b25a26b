/*
 * One serializable geocode resolution: a string value plus the list of type labels attached.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("run.letseat.app.service.net.user.GeocodeLocationResult.LocationResolutions")
internal data class LocationResolutions(
    val value: String,
    val types: List<String>,
)
