package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import id.a4_2
import id.h7_2
import pd.j3_2
import pd.v_2

object AppTheme {
    /**
     * Without a provider above, readers get the light extended colours.
     */
    val LocalExtendedColors = j3_2 { AppColors.lightExtendedColors }

    /** The extended colours in effect (icon, textPrimary, ...), read where the screens tint. */
    val colors: ExtendedColors
        @Composable
        get() = LocalExtendedColors.current

    /**
     * The Material 3 type scale (labelLarge, titleSmall, ...), read where the screens style their
     * texts, in the app's font. The theme installs only the Material scale, whose body1, body2 and
     * caption give bodyLarge, bodyMedium and bodySmall.
     */
    val typography: androidx.compose.material3.Typography
        @Composable
        get() = androidx.compose.material.MaterialTheme.typography.let { app ->
            val font = AppTypography.fontFamily
            androidx.compose.material3.MaterialTheme.typography.run {
                copy(
                    titleMedium = titleMedium.copy(fontFamily = font),
                    titleSmall = titleSmall.copy(fontFamily = font),
                    bodyLarge = app.body1,
                    bodyMedium = app.body2,
                    bodySmall = app.caption,
                    labelLarge = labelLarge.copy(fontFamily = font),
                    labelMedium = labelMedium.copy(fontFamily = font),
                )
            }
        }

    @Composable
    operator fun invoke(
        useDark: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        // Material and extended colours are both chosen from useDark, so the two schemes always
        // match.
        val materialColorScheme = if (useDark) AppColors.darkMaterialColors else AppColors.lightMaterialColors
        val appShapes = AppShapes.shapes
        val extendedColors = if (useDark) AppColors.darkExtendedColors else AppColors.lightExtendedColors


        v_2.a(
            LocalExtendedColors.provides(
                extendedColors
            )
        ) {
            // typography is built inside the provider so it reads the provided extended colors
            a4_2.a(
                materialColorScheme, AppTypography.typography(), appShapes, content = {
                    h7_2.a(

                        content = {

                            content()
                        }
                    )

                }
            )

        }

    }


}
