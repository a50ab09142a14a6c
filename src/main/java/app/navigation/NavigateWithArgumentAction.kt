/*
 * Opens the terms-and-conditions route with the received string as its TNC type query argument.
 * TermsConditionsComposable reads the same key back, so both must keep using this alias.
 */
package app.navigation

import androidx.navigation.NavController
import app.navigation.AppRoute.TermsAndConditions
import app.navigation.AppRoute.TermsAndConditions.TermsAndConditionsKey.TNCType as TermsAndConditionsTypeKey
import routing.buildQueryUrl
import kotlin.jvm.internal.Lambda

internal class NavigateWithArgumentAction(
    private val navigator: NavController,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(type: String) {
        navigator.navigate(
            buildQueryUrl(
                TermsAndConditions,
                TermsAndConditionsTypeKey to type,
            ),
        )
    }
}
