/*
 * Provides the mood slider's thumb as a composable lambda that draws a fixed icon and ignores the
 * slider state passed to it.
 */
package mood

import ae.torvevik.pura.R
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.common.PainterIcon

object MoodComposables {
    val sliderThumb: @Composable (SliderState) -> Unit = {
        PainterIcon(
            painter = painterResource(id = R.drawable.pura_ic_mood_thumb),
        )
    }

}
