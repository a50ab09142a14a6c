/*
 * Wraps GoalProgressRing in a composable function object, passing the load state, tab, progress
 * and change callback captured at construction.
 */
package app.goalcompletion.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import state.LoadState
import summary.model.GoalCompletionDetails
import app.ui.widgets.PuraIconTabEnum

class ProgressIndicatorComposable(

    private val progressState: LoadState<GoalCompletionDetails>,

    private val trackColor: Long,

    private val iconTab: PuraIconTabEnum,

    private val progress: Float,

    private val onProgressChange: (Float) -> Unit

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Color(ULong) uses the bits directly as Compose's packed color value, so trackColor must
        // already be in that form, such as a value taken from Color.value.
        GoalProgressRing(
            goalCompletionData = progressState,
            categoryActiveColor = Color(trackColor.toULong()),
            category = iconTab,
            progressPercentage = progress,
            onProgressChange = onProgressChange
        )

    }

}
