package app.navigation

import dj.AppNavigator

internal class GoBackAction4(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        // Each call removes one back-stack entry.
        navigator.popBackStack()
    }
}
