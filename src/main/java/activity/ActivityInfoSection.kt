package activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.WidgetActivityInfo
import state.LoadState

/** The large activity widget, activityinfo.ui's ActivityInfoSection, under the parameter names the home's grid calls it by. */
@Composable
fun ActivityInfoSection(modifier: Modifier = Modifier, loadState: LoadState<WidgetActivityInfo>, onClick: () -> Unit = {}) =
    activityinfo.ui.ActivityInfoSection(state = loadState, modifier = modifier, onRetry = onClick)
