/*
 * Back-click callback for WidgetsRoute; each call navigates the controller up one level.
 */
package app.navigation2

import androidx.navigation.NavHostController

internal class NavigateUpAction6(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
