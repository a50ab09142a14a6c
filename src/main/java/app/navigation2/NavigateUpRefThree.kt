/*
 * Calls navigateUp on the stored NavHostController each time it is invoked.
 */
package app.navigation2

import androidx.navigation.NavHostController

class NavigateUpRefThree(
    private val navigator: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navigator.navigateUp()
    }
}
