/*
 * Turns a tap with no arguments into a WidgetType.HEALTH_STEPS call on the selection callback.
 */
package app.home.cards

import app.domain.stats.WidgetType

class HealthStepsOrRecoveryTapHandler(
    private val onSelect: (WidgetType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(WidgetType.HEALTH_STEPS)
    }
}
