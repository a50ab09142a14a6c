/*
 * Callback that navigates to the select-specialization route built by buildTemplateUrl, keeping
 * all earlier back-stack entries.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

internal class NavigateToSelectSpecializationAction(private val navigator: NavController) : () -> Unit {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(AppRoute.SelectSpecialization))
    }
}
