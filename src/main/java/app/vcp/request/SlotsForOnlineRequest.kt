/*
 * Describes an online slot search by date range, physician and speciality, with no facility
 * fields.
 */
package app.vcp.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Unlike the in-person request, isTeleconsultation defaults to true, and the other fields default
 * to empty strings or zero ids.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.SlotsForOnlineRequest")
data class SlotsForOnlineRequest(
    val endDate: String = "",
    val isTeleconsultation: Boolean = true,
    val physicianId: Long = 0,
    val physicianName: String = "",
    val specialityId: Long = 0,
    val specialityName: String = "",
    val startDate: String = "",
    val currentDate: String = ""
)
