package app.navigation2

import app.challenge.OnGoingChallenge
import routing.buildQueryUrl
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
            Destination.ChallengeDetail,
            Destination.ChallengeDetail.ChallengeDetailParam.ChallengeId to activeChallenge.challengeId,
            Destination.ChallengeDetail.ChallengeDetailParam.ChallengeCycle to activeChallenge.challengeCycle,
            Destination.ChallengeDetail.ChallengeDetailParam.ChallengeTarget to activeChallenge.target,
        )
        analyticsViewModel.navigate(route)
    }
}
