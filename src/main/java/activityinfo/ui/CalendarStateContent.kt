/*
 * Private composable that passes the load state, modifier and retry callback unchanged to
 * ActivityInfoSection and adds no layout of its own.
 */
package activityinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.domain.stats.WidgetActivityInfo
import state.LoadState

@Composable
private fun StateContent(
    modifier: Modifier,
    state: LoadState<WidgetActivityInfo>,
    onRetry: () -> Unit
) {
    ActivityInfoSection(
        state = state,
        modifier = modifier,
        onRetry = onRetry
    )
}
