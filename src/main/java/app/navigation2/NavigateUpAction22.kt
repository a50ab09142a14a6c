package app.navigation2

import androidx.navigation.NavHostController

private class NavigateUpAction22(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Goes up one level. The Boolean result of navigateUp is dropped.
        navigator.navigateUp()
    }
}
