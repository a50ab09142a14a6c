/*
 * Builds a destination that shows only a back button.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.common.BackButton

/**
 * Each click pops the back stack once through the wrapped action.
 */
fun BackButtonScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    BackButton(Modifier, NavigateBackFromPaymentAction(navController))
}
