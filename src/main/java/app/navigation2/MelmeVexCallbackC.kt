package app.navigation2

import androidx.navigation.NavHostController

/** The edit-measurements back arrow: goes back to the profile. */
class MelmeVexCallbackC(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
