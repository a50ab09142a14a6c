/*
 * Opens AppRoute.Home with NavGraphBuilderLambda's options, which pop the back stack up to Home.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

class NavigateDetailsAction(private val navigator: NavController) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(AppRoute.Home), NavGraphBuilderLambda)
    }
}
