/*
 * Wraps the selection callback so a tap always reports WidgetType.HEALTH_CALORIES.
 */
package app.home.cards

import app.domain.stats.WidgetType

class HealthCaloriesOrStrainTapHandler(
    private val onSelect: (WidgetType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(WidgetType.HEALTH_CALORIES)
    }
}
