/*
 * A callback that wraps the held controller's navigateUp call.
 */
package app.navigation2

import androidx.navigation.NavHostController

class NavigateUpRef(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigateUp()
    }
}
