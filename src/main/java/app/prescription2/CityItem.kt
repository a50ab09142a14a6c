/*
 * Shows one city name as a full-width tappable row with a faint divider below it, so rows can be
 * stacked into a list.
 */
package app.prescription2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.CityListItem

@Composable
fun CityItem(
    modifier: Modifier = Modifier,
    city: CityListItem,
    onClick: () -> Unit = {},
) {
    // The clickable covers the whole Box, so the text padding and the divider respond to taps as
    // well.
    Box(
        modifier = modifier.clickable(onClick = onClick),
    ) {
        Column {
            // A null city name is shown as an empty string, leaving a blank row that can still be
            // clicked.
            Text(
                text = city.name.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                style = MaterialTheme.typography.body1,
            )
            // The divider uses the onSurface colour at 30% alpha, so it stays fainter than the
            // text above it.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
            )
        }
    }
}
