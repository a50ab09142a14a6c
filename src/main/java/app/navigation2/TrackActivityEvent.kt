/*
 * Turns a CompletedChallenge into navigation: it builds a query route to
 * Destination.ChallengeDetail carrying the challenge's id, cycle and target as the three
 * ChallengeDetailParam values, then navigates there on the held NavController.
 */
package app.navigation2

import androidx.navigation.NavController
import app.challenge.CompletedChallenge
import routing.buildQueryUrl

class TrackActivityEvent(
    private val analyticsViewModel: NavController
) : (CompletedChallenge) -> Unit {
    override fun invoke(it: CompletedChallenge) {
        val route = buildQueryUrl(
            Destination.ChallengeDetail,
            Destination.ChallengeDetail.ChallengeDetailParam.ChallengeId to it.challengeId,
            Destination.ChallengeDetail.ChallengeDetailParam.ChallengeCycle to it.challengeCycle,
            Destination.ChallengeDetail.ChallengeDetailParam.ChallengeTarget to it.target,
        )
        analyticsViewModel.navigate(route)
    }
}
