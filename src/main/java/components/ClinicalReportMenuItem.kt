/*
 * Renders one tappable, fixed-width menu entry: an icon loaded asynchronously from a string
 * address, stacked over its centred label.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * One entry of the telehealth home's quick-access row (the clinical reporting menu): its icon,
 * loaded from [resId] (the address the server gives), above its [title].
 */
@Composable
fun ClinicalReportMenuItem(
    onClick: () -> Unit,
    title: String,
    resId: String,
    isFitIcon: Boolean,
    modifier: Modifier = Modifier,
) {
    // The fixed 72dp width keeps entries uniform in the row; the click area covers both icon and
    // label.
    Column(
        modifier = modifier.width(72.dp).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fit scales the image up or down to fill the 48dp box, while Inside only scales it down,
        // so small icons keep their size. There is no content description because the label below
        // names the entry.
        AsyncImage(
            model = resId,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            contentScale = if (isFitIcon) ContentScale.Fit else ContentScale.Inside
        )
        Text(text = title, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
    }
}
