package app.repository.impl

import kotlinx.coroutines.launch

/**
 * Moves the saved widget [widgetId] into [targetId]'s place (MoveWidgetCoroutine) in the app's
 * scope, so the move outlives the screen that asked for it (MoveWidgetRef on the home).
 */
fun WidgetUpdateRepositoryImpl.moveWidget(widgetId: String, targetId: String) {
    appScope.launch { MoveWidgetCoroutine(this@moveWidget, widgetId, targetId)() }
}
