package app.chart

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** What a chart reads from its surroundings: [localEnvironment] is provided by the screen that draws it. */
object ChartLocals {
    val localEnvironment: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
