/*
 * Listens to the navigation view model's boolean event stream and calls the completion callback
 * for each true value. False values are ignored.
 */
package app.navigation2

import ae.torvevik.pura.ui.nav.PuraNavViewModel
import kotlinx.coroutines.flow.FlowCollector

class PuraNavHostEffect(
    private val viewModel: PuraNavViewModel,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        // collect suspends until the flow ends or the calling coroutine is cancelled, so run never
        // returns while events keep coming; two true values fire the callback twice.
        viewModel.navEvents.collect(PuraNavHostEffectLambda(onComplete))
    }

    class PuraNavHostEffectLambda(
        private val onComplete: () -> Unit,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) onComplete()
        }
    }
}
