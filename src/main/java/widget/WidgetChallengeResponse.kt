/*
 * Pairs an ongoing challenge with its graph items; the JSON key graph fills graphItems.
 */
package widget

import app.challenge.model.OnGoingChallengeResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WidgetChallengeResponse(
    val challenge: OnGoingChallengeResponse,
    @SerialName("graph")
    val graphItems: List<GraphItemDto>
)
