package app.navigation2

import androidx.navigation.NavHostController

/** * Navigates up in the back stack. */
class ToolbarBackAction(
    private val navigator: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        // The result of navigateUp is discarded, so callers cannot tell if anything was popped.
        navigator.navigateUp()
    }

}
