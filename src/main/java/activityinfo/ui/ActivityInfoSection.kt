package activityinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.WidgetActivityInfo
import app.ui.widgets.SurfaceContainer
import state.LoadState

/**
 * The large activity widget: the day's summary in its load state ([DataStateContent]) on a card
 * whose tap, after a failure too, goes to [onRetry].
 */
@Composable
fun ActivityInfoSection(state: LoadState<WidgetActivityInfo>, modifier: Modifier = Modifier, onRetry: () -> Unit = {}) {
    SurfaceContainer(modifier = modifier, onClick = onRetry) {
        DataStateContent(state)
    }
}
