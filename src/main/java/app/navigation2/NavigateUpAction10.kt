package app.navigation2

import androidx.navigation.NavHostController

/** * Navigates up in the back stack. */
class NavigateUpAction10(
    private val navigator: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // The Boolean returned by navigateUp is ignored.
        navigator.navigateUp()
    }
}
