/*
 * Shows one blood marker's trend in a scrolling column. At the top is a clickable field naming the
 * selected marker, which calls onShowList to open the marker list. Below it the content depends on
 * the load state of items. A null state shows a prompt to pick a marker. Loading shows a spinner
 * and a failure shows the exception's message. On success it lists the summary pairs, then each
 * graph point's date and value, then the lifestyle tip of the last point.
 */
package app.velmemex.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.quatelio.BloodMarkerGraphData
import quatelio.BloodMarker
import state.LoadState

/**
 * The trend of one blood marker: the field that opens the marker list ([onShowList]) with the
 * selected marker ([page]), then its trend ([items], null while none is picked): the summary lines,
 * each reading by date and the lifestyle tip of the latest reading.
 */
@Composable
fun VelmemexSelector(
    modifier: Modifier = Modifier,
    items: LoadState<BloodMarkerGraphData>?,
    page: BloodMarker?,
    onShowList: () -> Unit,
) {
    // The whole column scrolls, so a long reading list does not clip the header.
    Column(modifier.verticalScroll(rememberScrollState())) {
        // The whole row is the tap target, not only the arrow.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 8.dp).clickable(onClick = onShowList),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows the placeholder string until a marker is picked.
            Text(
                page?.name ?: stringResource(R.string.pura_select_your_velmemex),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.h6,
            )
            Icon(painterResource(R.drawable.drop_down_arrow), contentDescription = null)
        }
        Divider()
        // Null is matched first, meaning no marker is picked. Loading is matched by equality, and
        // Failure and Success by type.
        when (items) {
            null -> Text(
                stringResource(R.string.pura_no_cybevel_marked),
                modifier = Modifier.padding(top = 24.dp),
                style = MaterialTheme.typography.body1,
            )
            LoadState.Loading -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is LoadState.Failure -> Text(
                items.exception.message.orEmpty(),
                modifier = Modifier.padding(top = 24.dp),
                color = MaterialTheme.colors.error,
            )
            is LoadState.Success -> Column(
                modifier = Modifier.padding(top = 18.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each summary entry is drawn as "name: value".
                items.data.summery.forEach { entry ->
                    Text("${entry.name}: ${entry.value}", style = MaterialTheme.typography.body1)
                }
                Text(stringResource(R.string.pura_velmemex), modifier = Modifier.padding(top = 12.dp), style = MaterialTheme.typography.h6)
                // Points are shown in list order, one row per point, with the date on the left.
                items.data.graphData.forEach { point ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(point.date, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body2)
                        // The unit is read from page, not from the data. trim drops the trailing
                        // space when there is no unit, so "5.2 " becomes "5.2".
                        Text("${point.data.bloodMarkerValue} ${page?.unit.orEmpty()}".trim(), style = MaterialTheme.typography.body2)
                    }
                }
                // The tip comes from the last point in list order. With no points, neither the tip
                // heading nor the tip is drawn.
                items.data.graphData.lastOrNull()?.let { latest ->
                    Text(stringResource(R.string.pura_lifestyle_tips), modifier = Modifier.padding(top = 12.dp), style = MaterialTheme.typography.h6)
                    Text(latest.data.lifeStyleTip, style = MaterialTheme.typography.body1)
                }
            }
        }
    }
}
