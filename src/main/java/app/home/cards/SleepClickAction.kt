package app.home.cards

import app.domain.stats.WidgetType

/**
 * Forwards a tap as WidgetType.HEALTH_SLEEP; no card state is passed.
 */
class SleepClickAction(
    private val onClick: (WidgetType) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onClick(WidgetType.HEALTH_SLEEP)
    }
}
