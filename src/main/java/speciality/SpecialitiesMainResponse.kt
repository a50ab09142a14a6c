/*
 * Decoded speciality list; the list falls back to empty when its key is absent.
 */
package speciality

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecialitiesMainResponse(
    val specialities: List<SpecialityResponse> = listOf(),
    @SerialName("totalItems")
    val requestLogId: String? = null
)
