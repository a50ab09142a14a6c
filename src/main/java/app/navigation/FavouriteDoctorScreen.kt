/*
 * Destination composable that gets FavouriteDoctorViewModel from Hilt, scoped to the current back
 * stack entry. It hands the model to the favourite-doctor content with
 * FavouriteDoctorPrimaryAction as the first callback and a no-op as the second.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.favourite_doctor.FavouriteDoctorViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import favourite.doctor.compose.FavouriteDoctorScreen as FavouriteDoctorScreenContent

@Composable
fun AnimatedContentScope.FavouriteDoctorScreen(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    val model = hiltViewModel<FavouriteDoctorViewModel>()
    // The content is imported under an alias because its name would clash with this wrapper's own
    // name.
    FavouriteDoctorScreenContent(
        Modifier,
        model,
        FavouriteDoctorPrimaryAction(navController),
        EmptyActionLambda,
    )
}
