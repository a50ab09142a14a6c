package app.navigation2

import androidx.navigation.NavHostController
import challenge.ChallengeDetail
import app.navigation2.ChallengeDetailDestination
import app.navigation2.ChallengeDetailDestination.Keys.ChallengeCycleParam
import app.navigation2.ChallengeDetailDestination.Keys.ChallengeIdParam
import app.navigation2.ChallengeDetailDestination.Keys.ChallengeTargetParam
import routing.buildNavigationRoute

/**
 * Navigates to the detail screen of the given challenge.
 */
class AnalyticsEventHandler(
    private val navigator: NavHostController
) : Function1<ChallengeDetail, Unit> {

    /**
     * Only navigates: it opens challenge detail with the challenge's id, continuous level cycle
     * and target as route arguments.
     */
    override fun invoke(it: ChallengeDetail) {
        val route = ChallengeDetailDestination.buildNavigationRoute(
            ChallengeIdParam to it.challengeId,
            ChallengeCycleParam to it.continuousChallengeLevelCycle,
            ChallengeTargetParam to it.target
        )

        navigator.navigate(route)
    }
}
