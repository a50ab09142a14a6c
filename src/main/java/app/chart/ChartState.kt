package app.chart

import androidx.compose.runtime.saveable.Saver

/**
 * The state of a chart kept across recomposition and saved with the screen; [environment] is
 * set from ChartLocals.localEnvironment on every composition and is not saved.
 */
class ChartState {
    var environment: Any? = null

    companion object {
        /** Saves that a chart state was there; a fresh one is made on restore. */
        val saver: Saver<ChartState, Boolean> = Saver(save = { true }, restore = { ChartState() })
    }
}
