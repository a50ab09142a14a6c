/*
 * Shows the pending-score screen. A navigation bar whose back action calls onAction sits above a
 * centered spinner, a title and body text, which take their strings from resources and their
 * styles from theme locals.
 */
package app.score

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.NavBar
import app.ui.theme.AppTypographyLocal
import app.ui.theme.LocalExtendedColors

@Composable
fun PendingScoreContent(onAction: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        NavBar(title = "", onNavBackClick = onAction)

        // weight(1f) gives this column all the height left under the NavBar, so the spinner and
        // texts are centered in that space rather than on the whole screen.
        Column(
            modifier = Modifier.weight(1f).fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 80dp spinner takes the theme's extended accent color instead of the default.
            CircularProgressIndicator(
                modifier = Modifier.size(80.dp),
                color = LocalExtendedColors.current.accent
            )

            // Typography is read once from the composition local and shared by both texts.
            val typography = AppTypographyLocal.current
            Text(
                text = stringResource(R.string.pura_pure_score_pending_title),
                modifier = Modifier
                    .padding(vertical = 24.dp),
                style = typography.title
            )

            Text(
                text = stringResource(R.string.pura_pure_score_pending_body),
                textAlign = TextAlign.Center,
                style = typography.body
            )
        }
    }
}
