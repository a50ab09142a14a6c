package id

import androidx.compose.material.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal

/** androidx.compose.material.ShapesKt under its shrunk name: a_5 = LocalShapes. */
object l6_2 {
    val a_5: ProvidableCompositionLocal<Shapes> get() = MaterialLocals.shapes
}
