/*
 * Calls navigateUp on its private controller when invoked as a callback.
 */
package app.navigation2

import androidx.navigation.NavHostController

internal class NavigateUpReferenceAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
