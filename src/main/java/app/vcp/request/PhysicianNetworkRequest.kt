/*
 * Serializable set of optional filters for physician searches.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only the filters they need; by default
 * kotlinx.serialization leaves defaulted fields out of the encoded output.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.PhysicianNetworkRequest")
data class PhysicianNetworkRequest(
    val likedOnly: Boolean? = null,
    val isTeleconsultation: Boolean? = null,
    val specialityId: Long? = null,
    val facilityId: Long? = null,
    val startDate: String? = null,
    val endDate: String? = null
)
