package id

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** androidx.compose.material.TypographyKt under its shrunk name: b = LocalTypography. */
object c9_2 {
    val b: ProvidableCompositionLocal<Typography> get() = MaterialLocals.typography
}
