/*
 * Forwards a parameterless click to the selection callback as WidgetType.HEALTH_STEPS every time.
 */
package app.home.cards

import app.domain.stats.WidgetType

// Click handlers
class HealthStepsOrRecoveryClickHandler(
    private val onSelect: (WidgetType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(WidgetType.HEALTH_STEPS)
    }
}
