package app.navigation2

import androidx.navigation.NavHostController

/** * Navigates up in the back stack. */
class BackPressAction(
    private val navigator: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // Whether navigateUp actually moved is not reported to the caller.
        navigator.navigateUp()
    }
}
