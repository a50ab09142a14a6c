/*
 * An invocable that moves the held controller up one destination.
 */
package app.navigation2

import androidx.navigation.NavHostController

class NavigateUpActionThree(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigateUp()
    }
}
