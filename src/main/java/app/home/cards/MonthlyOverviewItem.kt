/*
 * Renders the monthly overview widget preview: MonthSnapshotCard with the state's snapshot wrapped
 * as Success, so it always draws as loaded, and a caption below. The connected device from
 * settings is passed as the tracker type. A click selects WidgetType.SNAPSHOT through a
 * SnapshotClickHandler that is remembered per onSelect.
 */
package app.home.cards

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import state.LoadState as DataState
import app.domain.stats.WidgetType
import app.snapshot.MonthSnapshotCard
import app.widgets.state.AddWidgetUIState
import app.widgets.state.WidgetsState
import id.LocalTypography
import id.Text

@Composable
fun MonthlyOverviewItem(
    data: WidgetsState,
    settings: AddWidgetUIState,
    onSelect: (WidgetType) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The trackerType may be null in general, but AddWidgetSection only places this card when
        // deviceConnected is non-null.
        MonthSnapshotCard(
            monthSnapshot = DataState.Success(data.snapshot),
            trackerType = settings.deviceConnected,
            onClick = remember(onSelect) { SnapshotClickHandler(onSelect) }
        )

        Spacer(modifier = Modifier.Companion.height(8.dp))

        Text(
            text = stringResource(id = R.string.pura_monthly_overview),
            style = LocalTypography.current.c,
            fontSize = 16.sp
        )
    }
}
