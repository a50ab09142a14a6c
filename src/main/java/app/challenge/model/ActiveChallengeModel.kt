/*
 * Serializable daily challenge progress: fitcoin totals, streak, and the ongoing and completed
 * challenge lists.
 */
package app.challenge.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveChallengeModel(
    @SerialName("dailyProgressTotalPotentialFitcoins")
    val totalFitCoins : Int? = 0,
    val streak : Int? = 0,
    @SerialName("dailyProgressFitcoinsEarned")
    val achievingPotential : Int? = 0,
    val ongoing: List<OnGoingChallengeResponse> = mutableListOf(),
    val isJoinEnable : Boolean,
    val completed : List<CompletedChallengeResponse> = mutableListOf()

)
