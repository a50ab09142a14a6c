/*
 * Builds the lazy-list content for an order's tracking timeline from the UI state, emitting one
 * item per tracking entry with a divider row under every entry but the last.
 */
package app.ordertracking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.theme.AppTheme
import androidx.compose.ui.unit.dp
import uistate.OrderTrackingUiState as OrderTrackingState

/**
 * Used as the content lambda of a lazy list; it reads only the state passed in at construction.
 */
internal class OrderStepListBuilder(
    private val state: OrderTrackingState
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        p1: LazyListScope
    ) {
        // Nothing is emitted while order is null, so the list stays empty until the status
        // fetch succeeds.
        state.order?.let { order ->
            val stepCount = order.trackingInfo.size
            // Each item gets a 1-based step number, so three entries show as 1, 2 and 3; title,
            // subtitle and selected flag come from the entry at the same index.
            p1.items(stepCount) { index ->
                TimelineStep(
                    count = index + 1,
                    title = order.trackingInfo[index].status,
                    subtitle = order.trackingInfo[index].dateTime,
                    selected = order.trackingInfo[index].isOccurred
                )
                // Connector line between consecutive steps
                if (index != order.trackingInfo.size - 1) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                    ) {
                        // The 20 dp spacer pushes the 1 dp divider in from the row's start.
                        Spacer(modifier = Modifier.width(20.dp))
                        // The colour is read from the theme's extended colours in the current
                        // composition.
                        Divider(
                            modifier = Modifier
                                .width(1.dp)
                                .height(24.dp),
                            color = AppTheme.LocalExtendedColors.current
                                .divider
                        )
                    }
                }
            }
        }
    }
}
