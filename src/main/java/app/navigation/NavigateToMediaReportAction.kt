/*
 * When invoked with no arguments, navigates to the Home route and applies the NavigateToSickLeave
 * option block.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl
import kotlin.jvm.internal.Lambda

class NavigateToMediaReportAction(
    private val navigator: NavController,
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navigator.navigate(
            buildTemplateUrl(AppRoute.Home),
            NavigateToSickLeave,
        )
    }
}
