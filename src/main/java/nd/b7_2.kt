package nd

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import id.ComposeValues.isDefault

/**
 * material3's SliderKt under its shrunk name: [a] is Slider with its own thumb and track in
 * compiled form (its eleven parameters, the composer, two `$changed` masks and `$default`); a bit
 * set in [default] means the parameter's default. The thumb and track arrive as the composable
 * lambdas `(SliderState, Composer, Int) -> Unit` of compiled code, called through ComposableLambda
 * (a cast to a one-argument composable function type fails Kotlin's arity check).
 */
object b7_2 {
    @JvmStatic
    fun a(
        value: Float,
        onValueChange: (Float) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        onValueChangeFinished: (() -> Unit)?,
        colors: SliderColors?,
        interactionSource: MutableInteractionSource?,
        steps: Int,
        thumb: Any?,
        track: Any?,
        valueRange: ClosedFloatingPointRange<Float>?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val call: @Composable () -> Unit = {
            val colorsOrDefault = if (isDefault(default, 5) || colors == null) SliderDefaults.colors() else colors
            val source = if (isDefault(default, 6) || interactionSource == null) remember { MutableInteractionSource() } else interactionSource
            Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = if (isDefault(default, 2) || modifier == null) Modifier else modifier,
                enabled = if (isDefault(default, 3)) true else enabled,
                onValueChangeFinished = if (isDefault(default, 4)) null else onValueChangeFinished,
                colors = colorsOrDefault,
                interactionSource = source,
                steps = if (isDefault(default, 7)) 0 else steps,
                thumb = if (isDefault(default, 8) || thumb == null) {
                    { SliderDefaults.Thumb(interactionSource = source, colors = colorsOrDefault, enabled = isDefault(default, 3) || enabled) }
                } else ({ state -> (thumb as ComposableLambda).invoke(state, currentComposer, 0) }),
                track = if (isDefault(default, 9) || track == null) {
                    { state -> SliderDefaults.Track(sliderState = state, colors = colorsOrDefault, enabled = isDefault(default, 3) || enabled) }
                } else ({ state -> (track as ComposableLambda).invoke(state, currentComposer, 0) }),
                valueRange = if (isDefault(default, 10) || valueRange == null) 0f..1f else valueRange,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
