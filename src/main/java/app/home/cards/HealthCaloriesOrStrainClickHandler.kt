/*
 * Adapts a no-argument click into selecting WidgetType.HEALTH_CALORIES through the given callback.
 */
package app.home.cards

import app.domain.stats.WidgetType

class HealthCaloriesOrStrainClickHandler(
    private val onSelect: (WidgetType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(WidgetType.HEALTH_CALORIES)
    }
}
