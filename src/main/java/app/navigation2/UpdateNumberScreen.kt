package app.navigation2

import ae.torvevik.pura.ui.screen.update_number.UpdateNumberViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.ui.screens.UpdateNumberScreen as UpdateNumberScreenContent
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

class UpdateNumberScreen(
    private val navigator: NavHostController,
) : @Composable (rc.l_2, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composableScope: rc.l_2,
        entry: NavBackStackEntry,
    ) {
        // Submitting sends the entered value to VerifyRouteN with SettingsScreenParam 3. Back only
        // pops the stack.
        UpdateNumberScreenContent(
            koinViewModel<UpdateNumberViewModel>(),
            onNextClick = UpdateNumberSubmitAction(navigator),
            onBackClick = NavigateUpActionTwo(navigator)
        )
    }
}
