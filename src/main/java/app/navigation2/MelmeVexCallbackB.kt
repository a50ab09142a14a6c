package app.navigation2

import androidx.navigation.NavHostController
import routing.buildQueryUrl

/** The edit-measurements height row: opens the height screen to update [height] in its units. */
class MelmeVexCallbackB(
    private val navController: NavHostController,
) : (Double, Boolean) -> Unit {
    override fun invoke(height: Double, metric: Boolean) {
        navController.navigate(
            buildQueryUrl(
                Destination.EditHeight,
                Destination.EditHeight.EditHeightParam.Update to true,
                Destination.EditHeight.EditHeightParam.Value to height.toFloat(),
                Destination.EditHeight.EditHeightParam.IsHeightFeet to !metric,
            )
        )
    }
}
