/*
 * Calls onSignedOut for each true value the settings view model's events flow emits and ignores
 * false ones.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsSignOutEffect(
    private val model: SettingsViewModel,
    private val onSignedOut: () -> Unit,
) {
    /**
     * Suspends for as long as collection of the events flow runs, so the caller's coroutine
     * decides when listening stops.
     */
    suspend fun run() {
        model.events.collect(
            SignOutCollector(onSignedOut),
        )
    }

    private class SignOutCollector(
        private val onSignedOut: () -> Unit,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                onSignedOut()
            }
        }
    }
}
