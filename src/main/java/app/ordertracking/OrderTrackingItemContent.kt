package app.ordertracking

import androidx.compose.runtime.Composer

/**
 * Renders one timeline step: count is its number and subtitle its date; Composer arguments are
 * unused.
 */
internal class OrderTrackingItemContent(
    private val count: Int,
    private val title: String,
    private val selected: Boolean,
    private val subtitle: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        TimelineStep(
            stepNumber = count,
            stepTitle = title,
            orderTrackingDate = subtitle,
            isSelected = selected,
        )
    }
}
