/*
 * Shows a centred text column that answers taps; its label is a fixed string resource, so it
 * changes with the locale, not with any data.
 */
package specialization

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ae.torvevik.pura.R

/** The last tile of the home's speciality row, leading to every speciality ([onClick]). */
@Composable
fun MoreSpecialitiesItem(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // Clickable follows the caller's modifier, so any padding the caller adds lies outside the tap
    // area.
    Column(modifier = modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.vcp_view_all), style = MaterialTheme.typography.bodySmall)
    }
}
