/*
 * A callback that calls navigateUp on the controller it holds.
 */
package app.navigation2

import androidx.navigation.NavHostController

class NavigateUpAction8(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigateUp()
    }
}
