package app.navigation2

import app.analytics.buildQueryUrl
import dj.h0_2

class TrackActivityEvent(
    private val analyticsViewModel: h0_2
) : (CompletedChallenge) -> Unit {
    /**
     * Builds the same challenge detail route as TrackChallengeEvent, but from a
     * CompletedChallenge; the history screen uses it.
     */
    override fun invoke(it: CompletedChallenge) {
        val route = buildQueryUrl(
            Destination.ChallengeDetailDestination,
            Destination.ChallengeDetailDestination.ChallengeDetailParam.ChallengeIdParam to it.challengeId,
            Destination.ChallengeDetailDestination.ChallengeDetailParam.ChallengeCycleParam to it.challengeCycle,
            Destination.ChallengeDetailDestination.ChallengeDetailParam.ChallengeTargetParam to it.target,
        )
        analyticsViewModel.navigate(route)
    }
}
