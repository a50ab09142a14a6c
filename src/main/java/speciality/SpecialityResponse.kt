/*
 * One decoded speciality; all three keys are required, having no defaults.
 */
package speciality

import kotlinx.serialization.Serializable

@Serializable
data class SpecialityResponse(
    val specialityId: Long,
    val specialityName: String,
    val specialityIcon: String
)
