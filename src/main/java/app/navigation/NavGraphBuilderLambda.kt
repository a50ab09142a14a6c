package app.navigation

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

// Navigation options used when opening the home route: pop the back stack up to it.
val NavGraphBuilderLambda: NavOptionsBuilder.() -> Unit = {
    popUpTo(buildTemplateUrl(AppRoute.Home), PopUpToInclusiveOptions)
}
