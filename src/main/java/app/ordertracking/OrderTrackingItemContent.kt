package app.ordertracking

import androidx.compose.runtime.Composable

/**
 * Renders one timeline step: count is its number and subtitle its date.
 */
internal class OrderTrackingItemContent(
    private val count: Int,
    private val title: String,
    private val selected: Boolean,
    private val subtitle: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TimelineStep(
            count = count,
            title = title,
            subtitle = subtitle,
            selected = selected,
        )
    }
}
