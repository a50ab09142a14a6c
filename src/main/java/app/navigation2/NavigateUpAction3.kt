/*
 * Calls navigateUp on the held, publicly visible controller when invoked.
 */
package app.navigation2

import androidx.navigation.NavHostController

internal class NavigateUpAction3(
    val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
