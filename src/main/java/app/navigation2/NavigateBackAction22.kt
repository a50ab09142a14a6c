/*
 * Callable that calls navigateUp on the stored controller each time it runs.
 */
package app.navigation2

import androidx.navigation.NavHostController

class NavigateBackAction22(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
