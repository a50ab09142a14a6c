/*
 * Shows the sick-leave detail screen, reading its eight string fields from the back stack entry's
 * arguments and giving it a back action and a Hilt view model.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.AppRoute.SickLeaveDetail.SickLeaveDetailKey
import sickleave.SickLeaveDetailScreen

internal class SickLeaveDetailContent(private val navigator: NavController) {
    @Composable
    operator fun invoke(composable: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // hiltViewModel() below takes its ViewModelStoreOwner from composition, which inside a
        // navigation destination is this back stack entry, so the model is scoped to the entry.
        val items = navBackStackEntry.arguments;
        // Values are positional and must follow SickLeaveDetailScreen's parameter order; an absent
        // key or a null bundle yields "", e.g. a missing endDate reaches the screen as an empty
        // string.
        SickLeaveDetailScreen(Modifier, items?.getString(SickLeaveDetailKey.patientId.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveDetailKey.startDate.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveDetailKey.endDate.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveDetailKey.sickLeaveId.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveDetailKey.sickLeaveDateTime.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveDetailKey.locationName.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveDetailKey.signedDateTime.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveDetailKey.DOHStatus.key) ?: "",
            GoBackAction(navigator),hiltViewModel()
            )
    }
}
