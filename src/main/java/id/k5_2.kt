/*
 * Shows Material's indeterminate circular spinner, either from composable code or from a caller
 * that passes raw values, a Composer and a default mask. Both paths end at the same Material call
 * and fall back to the same defaults.
 */
package id

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import id.ComposeValues.isDefault

/**
 * androidx.compose.material.ProgressIndicatorKt under its shrunk name: b = the indeterminate
 * CircularProgressIndicator, in source form or in compiled form.
 */
object k5_2 {
    @Composable
    fun b(modifier: Modifier = Modifier) {
        // Only the modifier is passed; colour, stroke width, track and cap take Material's
        // defaults.
        CircularProgressIndicator(modifier = modifier)
    }

    /** Compiled form; [default] bits 0..4 default modifier, colour, stroke width, track, cap. */
    @JvmStatic
    fun b(
        strokeWidth: Float,
        changed: Int,
        strokeCap: Int,
        default: Int,
        color: Any?,
        backgroundColor: Any?,
        composer: Composer,
        modifier: Modifier?,
    ) {
        // A flagged index picks Material's default. Otherwise strokeCap is read as 0 for Butt, 1
        // for Round and any other number for Square, so strokeCap 1 with index 4 unflagged draws
        // round ends, while 5 draws square ones.
        val call: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = if (isDefault(default, 0) || modifier == null) Modifier else modifier,
                color = if (isDefault(default, 1)) MaterialTheme.colors.primary else ComposeValues.color(color),
                strokeWidth = if (isDefault(default, 2)) ProgressIndicatorDefaults.StrokeWidth else ComposeValues.dp(strokeWidth),
                backgroundColor = if (isDefault(default, 3)) Color.Transparent else ComposeValues.color(backgroundColor),
                strokeCap = if (isDefault(default, 4)) StrokeCap.Square else if (strokeCap == 0) StrokeCap.Butt else if (strokeCap == 1) StrokeCap.Round else StrokeCap.Square,
            )
        }
        // Runs the lambda in the caller's composer, with 0 as its changed value.
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
