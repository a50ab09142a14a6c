/*
 * Draws a clickable time-slot label whose background and border reflect the enabled and
 * highlighted flags. A shared NoOp instance is the default click handler, and the click wrapper is
 * remembered per enabled and onClick pair.
 */
package app.ui.timeslot

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import app.ui.theme.AppTheme
import id.Text

object TimeSlotHeader {

    class NoOp : () -> Unit {
        override fun invoke() = Unit

        companion object {
            /**
             * A single shared instance keeps the default onClick the same object on every call, so
             * the remember keys for it stay stable across recompositions.
             */
            val noOp = NoOp()
        }
    }

    @Composable
    fun showTimeLabel(
        s: String = "11-11:30 AM",
        highlighted: Boolean = false,
        onClick: () -> Unit = NoOp.noOp,
        enabled: Boolean = true,
    ) {
        // Disabled takes precedence over highlighted: enabled=false with highlighted=true still
        // gives the inactive color. Otherwise a highlighted slot gets primary at 20% alpha, and an
        // unhighlighted one is transparent.
        val bg = when {
            !enabled -> AppTheme.colors.inactive
            highlighted.not() -> Color.Transparent
            else -> AppTheme.colors.primary.copy(alpha = 0.2f)
        }

        val disabledBorder = AppTheme.colors.primary
        // disabledBorder holds the base primary color for both branches: it stays at full strength
        // when enabled and drops to 10% alpha when disabled.
        val borderColor  = when {
            !enabled  -> disabledBorder.copy(alpha = 0.1f)
            else -> disabledBorder
        }
        // Background and border use the same small theme shape so fill and outline share corners;
        // padding comes after both, so the text sits inside the border.
        val innerModifier = Modifier
            .background(bg, MaterialTheme.shapes.small)
            .border(1.dp, borderColor, MaterialTheme.shapes.small)
            .padding(horizontal = 10.dp, vertical = 12.dp)

        // clicks are ignored while the slot is disabled
        val handleClick = remember(enabled, onClick) {
            { if (enabled) onClick() }
        }

        Column(
            modifier = innerModifier.clickable(onClick = handleClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = s,
                style = AppTheme.typography.bodyMedium.copy(
                    color = AppTheme.colors.textPrimary
                ),
            )
        }
    }
}
