/*
 * When invoked, navigates the held controller to the route that buildTemplateUrl builds from
 * Screen.TermsConditions.
 */
package app.navigation2

import routing.buildTemplateUrl
import androidx.navigation.NavHostController

class OpenAboutAction2(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigate(
            route = buildTemplateUrl(Screen.TermsConditions)
        )
    }
}
