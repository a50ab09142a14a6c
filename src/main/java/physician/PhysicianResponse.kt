/*
 * Models one physician's profile record: identifiers, hospital, department, speciality and
 * facility details, rating, review count, experience, languages and like state, decoded from JSON
 * with kotlinx.serialization.
 */
package physician

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to zero, false, an empty string or a null
 * language list. The internal id reads the JSON key spelled "physicanInternalId", and other keys
 * must match the property names exactly.
 */
@Serializable
data class PhysicianResponse(
    val physicianId: Long = 0,
    @SerialName("physicanInternalId") val physicianInternalId: String? = "",
    val locationId: Long = 0,
    val hospitalName: String? = "",
    val hospitalAddress: String? = "",
    val physicianName: String? = "",
    val department: String? = "",
    val rating: String? = "",
    val profileImage: String? = "",
    val isLiked: Boolean = false,
    val reviewsCount: Int = 0,
    val experience: Int = 0,
    val languages: List<String>? = null,
    val about: String? = "",
    val specialityId: Long = 0,
    val specialityName: String? = "",
    val facilityId: Long = 0,
    val facilityName: String? = "",
    val physicianDisplayName: String? = ""
)
