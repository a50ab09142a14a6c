/*
 * Gives Material's colour composition local and light palette builder short names; a_5 returns
 * MaterialLocals.colors, a single value set when that object is first used.
 */
package id

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** androidx.compose.material.ColorsKt under its shrunk name: a_5 = LocalColors, d = lightColors. */
object h1_2 {
    val a_5: ProvidableCompositionLocal<Colors> get() = MaterialLocals.colors

    /**
     * All twelve Color arguments go to lightColors by position, so a swap still compiles
     * unnoticed; the result is always a light palette.
     */
    fun d(
        primary: Color,
        primaryVariant: Color,
        secondary: Color,
        secondaryVariant: Color,
        background: Color,
        surface: Color,
        error: Color,
        onPrimary: Color,
        onSecondary: Color,
        onBackground: Color,
        onSurface: Color,
        onError: Color,
    ): Colors = lightColors(
        primary, primaryVariant, secondary, secondaryVariant, background, surface, error,
        onPrimary, onSecondary, onBackground, onSurface, onError,
    )
}
