package app.navigation2

import androidx.compose.runtime.State
import app.analytics.buildQueryUrl
import app.health2.CardType
import app.connect.ui.ChallengeTab
import app.navigation.AppNavigator
import app.navigation.NavHostController

/**
 * Holds the State itself rather than its value, so each click sees the current selection.
 */
class ChallengeBoardingNavigationAction(private val navController: NavHostController, private val challengeState: State<CardType?>) : () -> Unit {
    override fun invoke() {
        val selectedCard = challengeState.value
        // No card is selected yet, so device setup opens first, tagged with the Challenges tab as
        // its source.
        if (selectedCard == null) {
            val route = Destination.ConfigureDeviceDestination.buildQueryUrl(
                Destination.ConfigureDeviceDestination.ConfigureDeviceParam.SourceNavParam to ChallengeTab.Challenges
            )
            AppNavigator.navigate(navController, route)
        } else {
            navController.navigateWithPopUp(Destination.ChallengesDestination)
        }
    }
}
