/*
 * Carries one challenge's summary as a serializable value; fields with defaults may be missing
 * from the input, and the start date reads the key startdate.
 */
package app.challenge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeTopDetailDto(
    val challengeId: String = "",
    val title: String = "",
    val frequencyTypeId: String?,
    val challengeType: String = "",
    @SerialName("startdate")
    val startDate: String = "",
    val endDate: String?,
    val threshold: Float?
)
