package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl

/**
 * Opens the terms route with the given type string as the TermsAndConditionsTypeKey query
 * argument.
 */
class NavigateToStringRouteAction(val navController: NavController) : (String) -> Unit {
    override fun invoke(type: String) {
        navController.navigate(
            buildQueryUrl(
                AppRoute.TermsAndConditions,
                Pair(
                    AppRoute.TermsAndConditions.TermsAndConditionsKey.TNCType,
                    type
                )
            )
        )
    }
}
