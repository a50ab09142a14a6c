/*
 * Works out which device card the goal completion summary shows, then picks the matching tab, in
 * two successive updates of summaryState.
 */
package app.goalcompletion.ui

import app.ui.widgets.PuraIconTabEnum
import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel
import app.health2.CardType
import kotlinx.coroutines.flow.update

suspend fun ConnectedDeviceCoroutine(

    viewModel: GoalCompletionViewModel

) {

    var profile =

        viewModel.devicesRepo.fetchProfile()

    // Without a connected device, fall back to the last connected one.
    viewModel.summaryState.update {

        // A non-null fetchProfile result wins. Otherwise lastConnected must equal exactly "whoop"
        // to give WHOOP, and any other value, including "Whoop", gives FITBIT.
        it.copy(

            deviceConnected =

                profile ?:

                    if (

                        viewModel.summaryState.value
                            .lastConnected ==

                                "whoop"

                    )

                        CardType.WHOOP

                    else

                        CardType.FITBIT

        )

    }

    // This update runs after the first one, so it reads the device just stored: FITBIT opens STEPS
    // and every other card opens RECOVERY.
    viewModel.summaryState.update {

        it.copy(

            selectedPuraTab =

                if (

                    it.deviceConnected ==

                            CardType.FITBIT

                )

                    PuraIconTabEnum.STEPS

                else

                    PuraIconTabEnum.RECOVERY

        )

    }

}
