/*
 * Chooses what to show for a WidgetActivityInfo load state. Success shows the padded daily
 * summary, loading shows a centered spinner, and failure shows centered error text; any other
 * state shows nothing.
 */
package activityinfo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.StyledText
import app.domain.stats.WidgetActivityInfo
import androidx.activity.l0_2.n as errorMessage
import state.LoadState

@Composable
internal fun DataStateContent(state: LoadState<WidgetActivityInfo>) = when (state) {
    is LoadState.Success -> DailySummarySection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        state = state.data
    )

    is LoadState.Loading -> {
        // The Box gives align a scope, and with no size modifier it wraps its child, so the
        // spinner is centered within the Box's own bounds.
        Box {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }

    is LoadState.Failure -> {
        // The error text comes from errorMessage applied to the failure's stored exception,
        // centered in a Box that wraps it.
        Box {
            StyledText(
                text = errorMessage(state.exception),
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }

    else -> {

    }
}
