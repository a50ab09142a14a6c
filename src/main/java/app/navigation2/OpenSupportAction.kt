/*
 * Navigates to the Trends destination through its template URL whenever this callback is invoked.
 */
package app.navigation2

import androidx.navigation.NavHostController
import routing.buildTemplateUrl

internal class OpenSupportAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            buildTemplateUrl(Destination.Trends),
        )
    }
}
