/*
 * Holds a destination content lambda that shows the confirmation screen, with a done action that
 * does nothing.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import confirmation.ConfirmationScreen

public object ComposableHolder {
    val composableLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ConfirmationScreen(
            onDone = EmptyAction2
        )
    }

}
