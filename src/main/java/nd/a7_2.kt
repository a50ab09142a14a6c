package nd

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import id.ComposeValues

/**
 * material3's SliderDefaults under its shrunk name: [c] is `colors` in compiled form as R8
 * outlined it, the four track and tick colours given (active track, active tick, inactive track,
 * inactive tick), the thumb and disabled colours left to their defaults (`$default` 993).
 */
object a7_2 {
    @JvmStatic
    fun c(activeTrack: Any?, activeTick: Any?, inactiveTrack: Any?, inactiveTick: Any?, composer: Composer, default: Int): SliderColors {
        val call: @Composable () -> SliderColors = {
            SliderDefaults.colors(
                activeTrackColor = ComposeValues.color(activeTrack),
                activeTickColor = ComposeValues.color(activeTick),
                inactiveTrackColor = ComposeValues.color(inactiveTrack),
                inactiveTickColor = ComposeValues.color(inactiveTick),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (call as (Composer, Int) -> SliderColors).invoke(composer, 0)
    }
}
