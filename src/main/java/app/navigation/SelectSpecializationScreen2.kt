/*
 * Destination composable that gets SelectSpecializationViewModel from Hilt, scoped to the current
 * back stack entry. It passes the model to the specialization list with a primary and a secondary
 * action, both built on the same controller.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.select_specialization.SelectSpecializationViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.appointment.list.SpecializationScreen

/**
 * The backStackEntry parameter keeps the signature the graph calls with; no arguments are read
 * from it here.
 */
@Composable
fun AnimatedContentScope.SelectSpecializationScreen(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    val model = hiltViewModel<SelectSpecializationViewModel>()
    SpecializationScreen(
        Modifier,
        model,
        SpecializationPrimaryAction(navController),
        SpecializationSecondaryAction(navController),
    )
}
