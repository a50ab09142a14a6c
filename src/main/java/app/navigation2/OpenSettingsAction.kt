/*
 * Navigates to the DraleNor destination by its template URL each time the callback is invoked.
 */
package app.navigation2

import androidx.navigation.NavHostController
import routing.buildTemplateUrl

internal class OpenSettingsAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            buildTemplateUrl(Destination.DraleNor),
        )
    }
}
