package app.navigation

import dj.AppNavigator

internal class GoBackAction2(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        // Each call pops one entry; it behaves the same as GoBackAction.
        navigator.popBackStack()
    }
}
