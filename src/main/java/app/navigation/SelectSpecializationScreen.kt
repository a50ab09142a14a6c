/*
 * Hosts the specialization list for a back-stack entry. A Hilt-provided view model feeds
 * SpecializationScreen, and back pops the controller. Choosing a specialty hands its id and name
 * to SpecializationNavigationLambda.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ae.torvevik.vcp.ui.screen.select_specialization.SelectSpecializationViewModel
import app.appointment.list.SpecializationScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.hilt.navigation.compose.hiltViewModel

internal class SelectSpecializationScreen(private val navigator: NavController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // hiltViewModel resolves against the current view model store owner, so each screen
        // instance keeps its own view model.
        val viewModel: SelectSpecializationViewModel = hiltViewModel()
        SpecializationScreen(
            modifier = Modifier,
            viewModel = viewModel,
            onBack = { navigator.popBackStack() },
            onSpeciality = { selectedSpeciality ->
                SpecializationNavigationLambda(navigator)(selectedSpeciality.specialityId, selectedSpeciality.specialityName)
            }
        )
    }
}
