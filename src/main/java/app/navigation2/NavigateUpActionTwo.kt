/*
 * A back callback that delegates to navigateUp on its NavHostController.
 */
package app.navigation2

import androidx.navigation.NavHostController

class NavigateUpActionTwo(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigateUp()
    }
}
