package app.navigation

import dj.AppNavigator

internal class GoBackAction3(private val navigator: AppNavigator) : () -> Unit {
    override fun invoke() {
        // Pops one back-stack entry per call and holds no other state.
        navigator.popBackStack()
    }
}
