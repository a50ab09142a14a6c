/*
 * Draws the mood slider's track in the given colours, always enabled, stretched slightly wider and
 * 2.5 times taller.
 */
package mood

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

@Composable
fun MoodSliderContent(
    sliderState: SliderState,
    config: SliderColors,
) {
    // Scaling changes only how the track is drawn, not its measured size, so the enlarged track
    // can draw outside its layout bounds.
    SliderDefaults.Track(
        sliderState = sliderState,
        modifier = Modifier.scale(scaleX = 1.06f, scaleY = 2.5f),
        colors = config,
        enabled = true,
    )
}
