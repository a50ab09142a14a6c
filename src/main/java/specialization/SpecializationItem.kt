/*
 * Lays out one tappable tile: a 40 dp square icon loaded asynchronously, with the title centred
 * beneath it, and a tap anywhere in the column calls onClick.
 */
package specialization

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** One speciality tile of the telehealth home: its icon from [iconUrl] above its [title]. */
@Composable
fun SpecializationItem(
    modifier: Modifier = Modifier,
    title: String,
    iconUrl: String,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // title.
        AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(40.dp))
        // Centring the text keeps each wrapped line of a long title under the icon.
        Text(text = title, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
    }
}
