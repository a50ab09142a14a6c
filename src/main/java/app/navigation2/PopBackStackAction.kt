/*
 * Pops the top back stack entry of the held controller when invoked.
 */
package app.navigation2

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
