/*
 * Serializable record of one sick-leave entry, holding patient, encounter, physician and location
 * identifiers alongside its timestamps, file name and status as plain strings.
 */
package sickleave2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails when any of the ten keys is missing
 * or null.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.leaves.SickLeaveDetailResponse")
data class SickLeaveDetailResponse (
        val patientId: String,
        val encounterId : String,
        val sickLeaveId: String,
        val sickLeaveDateTime: String,
        val physicianId: String,
        val signedDateTime: String,
        val educationFileName: String,
        val DOHStatus: String,
        val locationId: String,
        val locationName: String
)
