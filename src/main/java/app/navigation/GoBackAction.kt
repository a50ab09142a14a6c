package app.navigation

import dj.AppNavigator

internal class GoBackAction(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        // Each call pops exactly one back-stack entry and keeps no state.
        navigator.popBackStack()
    }
}
