package app.home

import app.domain.stats.Widget
import app.home.state.WidgetState

/** Fires [onClick] with the widget from captured [item] state. */
internal class ItemClickAction(
    private val onClick: (Widget) -> Unit,
    private val item: WidgetState<*>,
) : () -> Unit {
    /**
     * Uses the widget captured at construction, not any later state.
     */
    override fun invoke() = onClick(item.widget)
}
