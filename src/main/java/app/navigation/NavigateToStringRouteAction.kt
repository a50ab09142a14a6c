package app.navigation

import androidx.navigation.NavController

/**
 * Opens the PrivacyPolicy route with the given type string as the TermsAndConditionsTypeKey query
 * argument.
 */
class NavigateToStringRouteAction(val navController: NavController) : (String) -> Unit {
    override fun invoke(type: String) {
        navController.navigate(
            buildQueryUrl(
                PrivacyPolicy,
                Pair(
                    TermsAndConditionsTypeKey,
                    type
                )
            )
        )
    }
}
