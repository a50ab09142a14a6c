package app.navigation2

import app.navigation.NavHostController

/**
 * A back callback for screens. Each call goes up one level with navigateUp.
 */
class NavigateUpAction22(private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
