package app.home.cards

import app.domain.stats.WidgetType

/**
 * Turns a click with no arguments into selecting WidgetType.SNAPSHOT.
 */
class SnapshotClickHandler(
    private val onSelect: (WidgetType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(WidgetType.SNAPSHOT)
    }
}
