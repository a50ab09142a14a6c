/*
 * Selection callback that ignores its widget type; it is AddWidgetSection's default onSelect.
 */
package app.home.cards

import app.domain.stats.WidgetType

object NoOpSelectionHandler : (WidgetType) -> Unit {
    override fun invoke(p1: WidgetType) {}
}
