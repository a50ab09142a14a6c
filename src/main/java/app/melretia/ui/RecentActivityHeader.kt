/*
 * Draws the recent activity section title in the medium title style, with 28 dp of padding above
 * and 12 dp below. The composable invoke operator lets callers write RecentActivityHeader() like a
 * plain function.
 */
package app.melretia.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object RecentActivityHeader {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.padding(top = 28.dp, bottom = 12.dp)
        Text(
            text = stringResource(R.string.pura_recent_activity),
            modifier = modifier,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
