package activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.WidgetActivityInfo
import state.LoadState

/** The small activity widget: the activity card, under the parameter names the home's grid calls it by. */
@Composable
fun ActivityInfoContent(modifier: Modifier = Modifier, loadState: LoadState<WidgetActivityInfo>, onClick: () -> Unit = {}) =
    activityinfo.ui.ActivityInfoContent(modifier = modifier, activityInfoState = loadState, onClick = onClick)
