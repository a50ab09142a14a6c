package app.ui.components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A straight bar filled to [progress] (0..1) in [color]: material's linear progress indicator. */
@Composable
fun LinearProgressBar(modifier: Modifier = Modifier, progress: Float, color: Color) =
    LinearProgressIndicator(progress = { progress }, modifier = modifier, color = color)
