/*
 * Navigates to the ChangePasswordScreen destination, built as a template URL, each time it is
 * invoked.
 */
package app.navigation2

import androidx.navigation.NavHostController
import routing.buildTemplateUrl

internal class OpenProfileAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            buildTemplateUrl(Destination.ChangePasswordScreen),
        )
    }
}
