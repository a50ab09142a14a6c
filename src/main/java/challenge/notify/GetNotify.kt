package challenge.notify

import app.model3.AssignedChallengeModel
import app.model3.CompletedChallengeModel
import app.model3.NextContinuousChallengeModel
import app.mood.model.Mood

/**
 * mood is null when absent; the three notification lists default to v00.i_2.v.
 */
data class GetNotify(
    val mood: u00.a_2<Mood>? = null,
    val assignedChallengesNotification: u00.a_2<AssignedChallengeModel> = v00.i_2.v,
    val completedChallengesNotification: u00.a_2<CompletedChallengeModel> = v00.i_2.v,
    val nextContinuousChallengeJoinNotification: u00.a_2<NextContinuousChallengeModel> = v00.i_2.v
)
