/*
 * A callback that moves the shared controller one level up; when there is nothing to leave, the
 * call returns false and nothing happens.
 */
package app.navigation2

import androidx.navigation.NavHostController

class NavigateUpAction2(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
