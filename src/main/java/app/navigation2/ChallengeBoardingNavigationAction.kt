/*
 * Decides where to go when challenge boarding finishes, based on the card in a shared State that
 * is read at call time.
 */
package app.navigation2

import androidx.compose.runtime.State
import routing.buildQueryUrl
import routing.buildTemplateUrl
import app.health2.CardType
import app.connect.ui.ChallengeTab
import androidx.navigation.NavHostController

class ChallengeBoardingNavigationAction(private val navController: NavHostController, private val challengeState: State<CardType?>) : () -> Unit {
    override fun invoke() {
        val selectedCard = challengeState.value
        // With no card chosen, the device setup route opens with SourceNav set to
        // ChallengeTab.Challenges, the same key that DeviceConfigRouteContent reads back.
        if (selectedCard == null) {
            val route = buildQueryUrl(
                Destination.ConfigureDevice, Destination.ConfigureDevice.ConfigureDeviceParam.SourceNav to ChallengeTab.Challenges
            )
            navController.navigate(route)
        } else {
            navController.navigate(buildTemplateUrl(Destination.Challenges)) {
                // Inclusive removes the boarding route and everything above it, so Back cannot
                // return into boarding.
                popUpTo(buildTemplateUrl(Destination.BoardingChallenges)) { inclusive = true }
            }
        }
    }
}
