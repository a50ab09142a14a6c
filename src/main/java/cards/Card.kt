package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A square clickable card outlined in [containerColor], the colour its choice is drawn in (as the
 * sign-up's gender cards, app.ui.widgets.ClickableCard, outline theirs); the edit-measurements
 * gender choices use it.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color,
    content: @Composable () -> Unit,
) {
    OutlinedCard(
        onClick = onClick,
        modifier = modifier.aspectRatio(1f),
        colors = CardDefaults.outlinedCardColors(),
        border = BorderStroke(1.dp, containerColor),
    ) {
        content()
    }
}
