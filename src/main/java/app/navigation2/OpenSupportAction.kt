package app.navigation2

import androidx.navigation.NavHostController

private class OpenSupportAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Navigates to the trends route built from its template URL.
        navigator.navigate(
            buildTemplateUrl(Destination.TrendsDestination),
        )
    }
}
