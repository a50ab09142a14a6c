/*
 * Carries a duration as display text plus an integer value; either stays null if absent.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.zennomex.response.LiveTrackingDurationResponse")
data class LiveTrackingDurationResponse(
    val text: String? = null,
    val value: Int? = null,
)
