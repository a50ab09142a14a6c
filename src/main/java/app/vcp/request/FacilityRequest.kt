/*
 * Serializable request carrying a position as two integers, each zero when absent.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.FacilityRequest")
data class FacilityRequest(
    val lat: Int = 0,
    val long: Int = 0,
)
