package mood

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The mood slider's track (MoodSliderContent) in [colors], as the composable lambda the slider draws. */
class SliderTrackContent(private val colors: SliderColors) : (SliderState, Composer, Int) -> Unit {
    override fun invoke(state: SliderState, composer: Composer, changed: Int) {
        val call: @Composable () -> Unit = { MoodSliderContent(state, colors) }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
