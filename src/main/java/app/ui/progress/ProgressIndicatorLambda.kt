/*
 * Stores the arguments of a `ProgressBarKt.drawIndicator` call and replays them with whatever
 * Composer it is invoked with, so the same call can be run again later.
 */
package app.ui.progress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ProgressIndicatorLambda(
        private val diameter: Float,
        private val strokeWidth: Float,
        private val changed: Int,
        private val mask: Int,
        private val color: Color,
        private val modifier: Modifier
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        return ProgressBarKt.drawIndicator(
                diameter = diameter,
                strokeWidth = strokeWidth,
                changed = updateChangedFlags(changed or 1),
                mask = mask,
                color = color,
                composer = composer,
                modifier = modifier
        )
    }
}
