package id

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Material's own composition locals of colours, typography and shapes. Material declares them
 * internal in Kotlin, but reaches them from compiled code through the public static getters of
 * its file classes (ColorsKt, TypographyKt, ShapesKt), which is how the compiled screens read
 * them; this object does the same.
 */
object MaterialLocals {
    @Suppress("UNCHECKED_CAST")
    private fun <T> local(fileClass: String, getter: String): ProvidableCompositionLocal<T> =
        Class.forName(fileClass).getMethod(getter).invoke(null) as ProvidableCompositionLocal<T>

    val colors: ProvidableCompositionLocal<Colors> =
        local("androidx.compose.material.ColorsKt", "getLocalColors")

    val typography: ProvidableCompositionLocal<Typography> =
        local("androidx.compose.material.TypographyKt", "getLocalTypography")

    val shapes: ProvidableCompositionLocal<Shapes> =
        local("androidx.compose.material.ShapesKt", "getLocalShapes")
}
