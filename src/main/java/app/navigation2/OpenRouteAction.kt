/*
 * Pops the top entry off the navigator's back stack when invoked; nothing new opens.
 */
package app.navigation2

import androidx.navigation.NavHostController

private class OpenRouteAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
