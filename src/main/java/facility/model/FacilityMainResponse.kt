package facility.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A Facility list.
 *
 * @property facilities -> List of facility objects.
 * @property requestLogId -> Request log id.
 */

@Serializable
data class FacilityMainResponse(
    val facilities: List<FacilityResponse> = emptyList(),
    @SerialName("totalItems") val requestLogId: String? = null,
)
