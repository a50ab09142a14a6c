/*
 * Renders a card that explains the score. It shows a large heading, an intro paragraph, three icon
 * rows in the accent color for the data sources, a second paragraph and a full-width button. The
 * card keeps no state beyond its scroll position, and the button only forwards to onCheckClick, so
 * the caller decides what a tap does.
 */
package app.mineno.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.buttons.FilledButton.drawFilledButton
import app.ui.card.AppCard
import app.ui.list.IconTextRow
import app.ui.theme.LocalAppColors

@Composable
fun MineNoInfo(onCheckClick: () -> Unit) {
    // The scroll position is remembered across recompositions, so the column keeps its offset
    // while its content recomposes.
    val scrollState = rememberScrollState()
    AppCard(
        modifier = Modifier
            .padding(25.dp)
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
    ) {
        // Padding comes before verticalScroll, so the margin sits outside the scrolling region and
        // the content scrolls inside it. Long text stays reachable in a short card.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 24.dp)
                .verticalScroll(scrollState)
        ) {
            Text(
                stringResource(R.string.pura_what_is_pure_score),
                style = MaterialTheme.typography.headlineLarge
            )
            Text(
                stringResource(R.string.pura_pure_score_body1),
                modifier = Modifier.padding(vertical = 8.dp)
            )
            IconTextRow(
                iconRes = R.drawable.ic_cybevel_biomarkers,
                iconTint = LocalAppColors.current.accent,
                textRes = R.string.pura_cybevel_biomarkers,
                textStyle = MaterialTheme.typography.titleSmall
            )
            // Only the middle row gets vertical padding, which spaces it from the rows above and
            // below without padding the outer edges of the group.
            IconTextRow(
                modifier = Modifier.padding(vertical = 8.dp),
                iconRes = R.drawable.ic_bmi,
                iconTint = LocalAppColors.current.accent,
                textRes = R.string.pura_bmi,
                textStyle = MaterialTheme.typography.titleSmall
            )
            IconTextRow(
                iconRes = R.drawable.pura_heart,
                iconTint = LocalAppColors.current.accent,
                textRes = R.string.pura_health_data,
                textStyle = MaterialTheme.typography.titleSmall
            )
            Text(
                stringResource(R.string.pura_pure_score_body2),
                modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)
            )
            // The button fills the card's width and passes taps straight to onCheckClick with no
            // extra handling.
            drawFilledButton(
                text = stringResource(R.string.pura_let_s_go),
                onClick = onCheckClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
