/*
 * Gathers four notification lists into one response, each list read from its own key.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the data classes beside it, this class has no generated equals or copy; keys that are
 * absent decode to empty lists.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.GetNotifyResponse")
class GetNotifyResponse(
    val mood: List<MoodResponse> = ArrayList(),
    val assignedChallengesNotification: List<AssignedChallengeResponse> = ArrayList(),
    val completedChallengesNotification: List<CompletedChallengeResponse> = ArrayList(),
    val nextContinousChallengeJoinNotification: List<NextContinuousChallengeResponse> = ArrayList()
)
