/*
 * Serializable wrapper holding a slot list and a required physician; requestLogId is read from the
 * "totalItems" key.
 */
package app.model.slot

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import physician.PhysicianResponse

@Serializable
data class SlotsMainResponse(
    val slots: List<SlotResponse> = emptyList(),
    @SerialName("totalItems") val requestLogId: String?=null,
    val physician:PhysicianResponse

)
