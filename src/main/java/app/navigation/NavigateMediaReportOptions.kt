/*
 * Navigation options that pop the back stack up to and including the Home route.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

val NavigateMediaReportOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo(
        buildTemplateUrl(AppRoute.Home),
        PopUpToInclusiveSetup,
    )
}
