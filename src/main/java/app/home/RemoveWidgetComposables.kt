/*
 * Keeps both icon bodies as vals on a singleton, so every caller gets the same lambda instance,
 * and each reads theme values from composition locals only when it composes.
 */
package app.home

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.image.AppImage
import app.ui.layout.Align
import app.ui.material.IconImage
import app.ui.material.LocalAppColorScheme
import app.ui.shape.Shapes
import app.ui.theme.AppTheme

/** Composable content for the remove and add widget icons. */
internal object RemoveWidgetComposables {
    /**
     * The tint comes from the extended colors read at composition, so it follows the current
     * theme.
     */
    val removeWidgetLambda: @Composable () -> Unit = {
        IconImage(
            tint = AppTheme.LocalExtendedColors.current.iconTint,
            iconId = af.d_2.a(R.drawable.pura_ic_remove_widget),
            description = "Remove widget",
        )
    }

    /**
     * Places the add icon inside a box painted with the color scheme background in the standard
     * shape.
     */
    val addWidgetLambda: @Composable () -> Unit = {
        Box(
            modifier = androidx.compose.foundation.layout.g_2.q(Modifier, 48f)
                .background(LocalAppColorScheme.current.background, Shapes.standard),
            contentAlignment = Align.boxDefault,
        ) {
            AppImage(
                resId = af.d_2.a(R.drawable.pura_ic_add_widget),
                contentDescription = "Add widget",
            )
        }
    }
}
