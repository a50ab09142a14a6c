/*
 * Renders one Discover entry as a full-width row holding a bordered Surface with a padded column.
 * The column stacks a LabeledSlider labelled with the entry's imageUrl, then the title, then the
 * description, separated by 10dp spacers. It keeps no state, so all content comes from the
 * Discover passed in.
 */
package app.discover.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.networking.discover.Discover
import androidx.compose.material3.Surface
import app.util.CommonUtils
import app.ui.widgets.LabeledSlider

@Composable
fun DiscoverItem(discover: Discover) {

    val colorScheme = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Surface(
            border = CommonUtils.createGradientStop(colorScheme.onSecondary, 1f),
        ) {
            Column(
                modifier = Modifier.padding(11.dp),
            ) {
                // The 1.5 aspect ratio after fillMaxWidth sets the height to width divided by 1.5,
                // so a 300dp-wide item gets a 200dp-tall slider.
                LabeledSlider(modifier = Modifier.fillMaxWidth().aspectRatio(1.5f),
                    label = discover.imageUrl)
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = discover.title,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(10.dp))
                // heightIn(min = 120dp) keeps the description block at least 120dp tall even for
                // short or empty text, while longer text can still grow past it.
                Text(
                    text = discover.description,
                    modifier = Modifier.heightIn(min = 120.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
