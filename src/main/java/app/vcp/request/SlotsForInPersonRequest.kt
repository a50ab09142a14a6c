/*
 * Describes an in-person slot search by date range, physician, speciality and facility, each given
 * by id and name.
 */
package app.vcp.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every field has a default, either an empty string, a zero id or a false teleconsultation flag,
 * so missing fields decode to these values.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.request.SlotsForInPersonRequest")
data class SlotsForInPersonRequest(
    val startDate: String = "",
    val endDate: String = "",
    val isTeleconsultation: Boolean = false,
    val physicianId: Long = 0,
    val physicianName: String = "",
    val specialityId: Long = 0,
    val specialityName: String = "",
    val facilityId: Long = 0,
    val facilityName: String = "",
    val currentDate: String = ""
)
