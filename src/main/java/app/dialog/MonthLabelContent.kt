/*
 * Renders a date string as a capsule-shaped clickable label whose click runs SwitchToMonthAction,
 * built on the same display mode state. The style is the theme's dateLabel, made extra bold only
 * while the mode is MONTH, with its weight set to null otherwise. Because displayMode.value is
 * read during composition, the label recomposes whenever the mode changes.
 */
package app.dialog

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import designsystem.AppTypographyLocal
import id.AppText
import modifiers.capsuleButton

class MonthLabelContent(
    @JvmField val displayMode: MutableState<DisplayMode>
) : @Composable (AnimatedContentScope, String) -> Unit {
    @Composable
    override fun invoke(composableScope: AnimatedContentScope, date: String) {
        // The click handler is remembered and rebuilt only when the `displayMode` state object
        // changes, so recompositions reuse the same instance.
        val onClick = remember(displayMode) { SwitchToMonthAction(displayMode) }
        AppText(
            date,
            Modifier.capsuleButton(onClick),
            style = AppTypographyLocal.current.dateLabel.copy(
                fontWeight = if (displayMode.value == DisplayMode.MONTH) FontWeight.ExtraBold else null
            )
        )
    }
}
