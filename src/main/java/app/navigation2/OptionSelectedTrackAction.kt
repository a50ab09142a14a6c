/*
 * Takes the nullable category chosen by the caller and opens the MineNo destination, with its
 * InitialStep parameter set to that category's name. A null category gives a null value, and
 * buildQueryUrl decides how that is encoded.
 */
package app.navigation2

import routing.buildQueryUrl
import androidx.navigation.NavHostController
import app.ui.model.MineNoCategory
import app.navigation2.Destination.MineNo as TrackingEventType
import app.navigation2.Destination.MineNo.MineNoParam.InitialStep as TrackingCategoryParam

class OptionSelectedTrackAction(
    private val navigator: NavHostController,
) : (MineNoCategory?) -> Unit {

    override fun invoke(option: MineNoCategory?) {
        navigator.navigate(
            route = buildQueryUrl(
                TrackingEventType,
                TrackingCategoryParam to option?.name
            )
        )
    }
}
