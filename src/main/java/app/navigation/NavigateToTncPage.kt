/*
 * Opens the TermsAndConditions route, passing the given type string unchanged as its TNCType query
 * argument, once per call.
 */
package app.navigation

import androidx.navigation.NavController
import app.navigation.AppRoute.TermsAndConditions
import app.navigation.AppRoute.TermsAndConditions.TermsAndConditionsKey.TNCType as TermsAndConditionsTypeKey
import routing.buildQueryUrl

internal class NavigateToTncPage(private val navigator: NavController) : (String) -> Unit {
    override fun invoke(tNCType: String) {
        navigator.navigate(buildQueryUrl(TermsAndConditions, Pair(TermsAndConditionsTypeKey, tNCType)))
    }
}
