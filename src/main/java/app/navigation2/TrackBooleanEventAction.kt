/*
 * Opens EditHeight in update mode, sending the value as a Float and the flag as IsHeightFeet.
 */
package app.navigation2

import androidx.navigation.NavHostController
import routing.buildQueryUrl

internal class TrackBooleanEventAction(
    private val navigator: NavHostController,
) : (Double, Boolean) -> Unit {
    override fun invoke(
        value: Double,
        flag: Boolean,
    ) {
        // Example: (5.9, true) gives Update=true, Value=5.9f and IsHeightFeet=true; the Float
        // conversion can drop precision.
        navigator.navigate(
            buildQueryUrl(
                Destination.EditHeight,
                Destination.EditHeight.EditHeightParam.Update to true,
                Destination.EditHeight.EditHeightParam.Value to value.toFloat(),
                Destination.EditHeight.EditHeightParam.IsHeightFeet to flag,
            ),
        )
    }
}
