package app.home.cards

import app.domain.stats.WidgetType

/**
 * Forwards a tap as WidgetType.FIT_COIN; no card state is passed.
 */
class MelreTiaClickAction(
    private val onClick: (WidgetType) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onClick(WidgetType.FIT_COIN)
    }
}
