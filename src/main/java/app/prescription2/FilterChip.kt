/*
 * Draws a rounded, outlined text chip whose background is tinted when selected. The click handler
 * is wrapped in an ActionWrapper, remembered per onClick, and that wrapper is what simpleClickable
 * receives.
 */
package app.prescription2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.modifier.simpleClickable
import app.ui.theme.AppTheme

/**
 * With no arguments it shows "All", unselected, and a click does nothing because it runs
 * EmptyAction.
 */
@Composable
fun FilterChip(text: String = "All", selected: Boolean = false, onClick: () -> Unit = EmptyAction) {
    // Selected chips get a light tint of the primary colour
    val backgroundColor = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.2f) else Color.Transparent
    // Keyed on onClick, so simpleClickable gets the same wrapper across recompositions until a different
    // onClick arrives.
    val click = remember(onClick) { ActionWrapper(onClick) }
    // Background and border come before padding in the chain, so both fill the padded area with
    // the same 24dp rounded shape.
    Column(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(24.dp))
            .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(24.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .simpleClickable(click),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Text colour comes from AppTheme, while the tint and border use MaterialTheme's primary
        // colour.
        Text(text = text, style = MaterialTheme.typography.titleSmall.copy(color = AppTheme.colors.primary))
    }
}
