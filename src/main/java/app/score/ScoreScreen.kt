/*
 * Applies the theme and padding to the pending-score content and passes onNavBackClick in as its
 * back action.
 */
package app.score

import androidx.compose.runtime.Composable
import app.common.PaddedContent
import app.ui.theme.AppTheme

@Composable
fun ScoreScreen(onNavBackClick: () -> Unit) {
    AppTheme {
        PaddedContent {
            PendingScoreContent(onNavBackClick)
        }
    }
}
