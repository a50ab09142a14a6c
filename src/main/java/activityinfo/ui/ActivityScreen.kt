package activityinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.WidgetActivityInfo
import state.LoadState

/** The medium activity widget: the activity card, under the parameter names the home's grid calls it by. */
@Composable
fun ActivityScreen(modifier: Modifier = Modifier, loadState: LoadState<WidgetActivityInfo>, onClick: () -> Unit = {}) =
    ActivityInfoContent(modifier = modifier, activityInfoState = loadState, onClick = onClick)
