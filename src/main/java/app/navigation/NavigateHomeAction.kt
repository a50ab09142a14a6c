/*
 * Navigates to AppRoute.Main; the root graph uses it as its home callback.
 */
package app.navigation

import androidx.navigation.NavHostController
import routing.buildTemplateUrl

class NavigateHomeAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(buildTemplateUrl(AppRoute.Main))
    }
}
