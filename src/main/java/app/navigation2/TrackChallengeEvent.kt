/*
 * Opens Destination.ChallengeDetail for an OnGoingChallenge by copying its challengeId,
 * challengeCycle and target into the ChallengeId, ChallengeCycle and ChallengeTarget query
 * parameters, then navigating the held NavController to that route.
 */
package app.navigation2

import androidx.navigation.NavController
import app.challenge.OnGoingChallenge
import routing.buildQueryUrl

class TrackChallengeEvent(
    private val analyticsViewModel: NavController
) : (OnGoingChallenge) -> Unit {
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
