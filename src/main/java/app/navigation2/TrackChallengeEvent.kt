package app.navigation2

import app.analytics.buildQueryUrl
import dj.h0_2

class TrackChallengeEvent(
    private val analyticsViewModel: h0_2
) : (OnGoingChallenge) -> Unit {
    /**
     * Opens challenge detail with id, cycle and target as query parameters. Keep this route shape
     * in step with TrackActivityEvent.
     */
    override fun invoke(activeChallenge: OnGoingChallenge) {
        val route = buildQueryUrl(
            Destination.ChallengeDetailDestination,
            Destination.ChallengeDetailDestination.ChallengeDetailParam.ChallengeIdParam to activeChallenge.challengeId,
            Destination.ChallengeDetailDestination.ChallengeDetailParam.ChallengeCycleParam to activeChallenge.challengeCycle,
            Destination.ChallengeDetailDestination.ChallengeDetailParam.ChallengeTargetParam to activeChallenge.target,
        )
        analyticsViewModel.navigate(route)
    }
}
