/*
 * Function object that moves the given navigator up one level when invoked.
 */
package app.navigation2

import androidx.navigation.NavHostController

class NavigateBackAction2(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
