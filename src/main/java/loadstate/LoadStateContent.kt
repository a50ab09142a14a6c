/*
 * Shows a city list's load state as one of three views: a padded spinner while loading, the
 * failure's message in the theme's error colour, or a scrolling list of city names. Each row fills
 * the width and hands its city to content when tapped, so what picking a city does is left to the
 * caller.
 */
package loadstate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.CityListItem
import app.persistent.PersistentList
import state.LoadState

/**
 * The cities to pick from as they load: a spinner, the failure's message, or the list, where a tap
 * hands the city to [content].
 */
@Composable
fun LoadStateContent(
    state: LoadState<PersistentList<CityListItem>>,
    content: (CityListItem) -> Unit,
) {
    // A failure whose exception has no message shows an empty text, because orEmpty turns null
    // into "".
    when (state) {
        is LoadState.Loading -> Box(Modifier.padding(24.dp)) { CircularProgressIndicator() }
        is LoadState.Failure -> Text(state.e.message.orEmpty(), Modifier.padding(24.dp), color = MaterialTheme.colors.error)
        is LoadState.Success -> LazyColumn {
            // The persistent list is copied into a plain list for items(), and the rows keep its
            // order.
            items(state.data.toList()) { city ->
                Text(
                    city.name,
                    Modifier.fillMaxWidth().clickable { content(city) }.padding(horizontal = 24.dp, vertical = 16.dp),
                )
            }
        }
    }
}
