package id

import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme's shapes (Material's LocalShapes, set by AppTheme from AppShapes). */
object AppShapesLocal {
    val current: Shapes
        @Composable @ReadOnlyComposable get() = MaterialLocals.shapes.current
}
