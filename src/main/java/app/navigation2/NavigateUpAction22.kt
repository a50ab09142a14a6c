/*
 * Each invocation asks the held controller to navigate up one level.
 */
package app.navigation2

import androidx.navigation.NavHostController

class NavigateUpAction22(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
