/*
 * Shows the number update screen with a Koin view model. Next hands the string that the screen
 * reports to UpdateNumberSubmitAction, which opens VerifyAccount with ScreenID 3 and that string
 * as UserID. Back uses NavigateUpActionTwo, which calls navigateUp. The entry's arguments are not
 * read.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.update_number.UpdateNumberViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.ui.screens.UpdateNumberScreen as UpdateNumberScreenContent
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

class UpdateNumberScreen(
    private val navigator: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        UpdateNumberScreenContent(
            koinViewModel<UpdateNumberViewModel>(),
            onNextClick = UpdateNumberSubmitAction(navigator),
            onBackClick = NavigateUpActionTwo(navigator)
        )
    }
}
