/*
 * No-argument callback that moves up one level in the navigation hierarchy; navigateUp's boolean
 * result is not passed on.
 */
package app.navigation2

import androidx.navigation.NavHostController


class NavigateUpAction7(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
