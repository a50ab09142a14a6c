/*
 * Callback that calls navigateUp on the held controller; callers cannot see whether the navigation
 * took place.
 */
package app.navigation2

import androidx.navigation.NavHostController


class NavigateUpReference2(private val navigator: NavHostController) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
