/*
 * Serializable optional filters for online physician searches, shaped like PhysicianNetworkRequest
 * except for the facilityId field.
 */
package app.vcp.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so an empty constructor call builds an unfiltered request.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.PhysicianOnlineNetworkRequest")
data class PhysicianOnlineNetworkRequest(
    val likedOnly: Boolean? = null,
    val isTeleconsultation: Boolean? = null,
    val specialityId: Long? = null,
    val startDate: String? = null,
    val endDate: String? = null
)
