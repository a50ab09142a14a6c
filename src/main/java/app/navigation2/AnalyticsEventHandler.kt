/*
 * Turns a ChallengeDetail into a route for the ChallengeDetail destination and navigates to it on
 * the held NavHostController. Because it is a (ChallengeDetail) -> Unit function object, an
 * instance can be passed directly as any callback of that type.
 */
package app.navigation2

import androidx.navigation.NavHostController
import challenge.ChallengeDetail
import app.navigation2.Destination.ChallengeDetail as ChallengeDetailDestination
import app.navigation2.Destination.ChallengeDetail.ChallengeDetailParam.ChallengeCycle as ChallengeCycleParam
import app.navigation2.Destination.ChallengeDetail.ChallengeDetailParam.ChallengeId as ChallengeIdParam
import app.navigation2.Destination.ChallengeDetail.ChallengeDetailParam.ChallengeTarget as ChallengeTargetParam
import app.analytics.buildQueryUrl as buildNavigationRoute

/**
 * Navigates to the detail screen of the given challenge.
 */
class AnalyticsEventHandler(
    private val navigator: NavHostController
) : Function1<ChallengeDetail, Unit> {

    override fun invoke(it: ChallengeDetail) {
        // Each parameter key is paired with its matching field, so the id, level cycle and target
        // all travel in the one route string.
        val route = ChallengeDetailDestination.buildNavigationRoute(
            ChallengeIdParam to it.challengeId,
            ChallengeCycleParam to it.continuousChallengeLevelCycle,
            ChallengeTargetParam to it.target
        )

        navigator.navigate(route)
    }
}
