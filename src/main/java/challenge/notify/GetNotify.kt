/*
 * Groups the mood and challenge notifications into one immutable value. mood defaults to null,
 * while each of the three challenge lists defaults to v00.i_2.v, so only mood can be absent.
 */
package challenge.notify

import app.model3.AssignedChallengeModel
import app.model3.CompletedChallengeModel
import app.model3.NextContinuousChallengeModel
import app.mood.model.Mood
import kotlinx.collections.immutable.ImmutableList

data class GetNotify(
    val mood: ImmutableList<Mood>? = null,
    val assignedChallengesNotification: ImmutableList<AssignedChallengeModel> = v00.i_2.v,
    val completedChallengesNotification: ImmutableList<CompletedChallengeModel> = v00.i_2.v,
    val nextContinuousChallengeJoinNotification: ImmutableList<NextContinuousChallengeModel> = v00.i_2.v
)
