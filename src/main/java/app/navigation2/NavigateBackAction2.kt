package app.navigation2

import androidx.navigation.NavHostController

private class NavigateBackAction2(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Goes up one level. navigateUp's Boolean result is discarded.
        navigator.navigateUp()
    }
}
