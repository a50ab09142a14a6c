/*
 * Upserts one widget by type. It reads the current list from widgetSource, then resizes every
 * entry whose type matches, or appends a new widget when none does. The whole list is written back
 * under SavedWidgets in its original order.
 */
package app.repository.impl

import app.domain.stats.Widget
import app.domain.stats.WidgetSize
import app.domain.stats.WidgetType
import app.prefs.keys.TypedKey
import kotlinx.serialization.builtins.ListSerializer

suspend fun addWidget(
    repo: WidgetUpdateRepositoryImpl,
    widgetSize: WidgetSize,
    widgetType: WidgetType
) {
    val existing = repo.widgetSource.getWidgets()

    // If widget already exists → update its data
    val updated = if (existing.any { it.widgetType == widgetType }) {
        existing.map { w ->
            if (w.widgetType == widgetType)
                // Example: [MEDIUM HEALTH_STEPS, LARGE SNAPSHOT] plus LARGE HEALTH_STEPS gives
                // [LARGE HEALTH_STEPS, LARGE SNAPSHOT].
                w.copy(widgetSize = widgetSize, widgetType = widgetType)
            else w
        }
    } else {
        // New widget
        existing + Widget(
            widgetSize = widgetSize,
            widgetType = widgetType
        )
    }

    repo.storageManager.put(
        TypedKey.SavedWidgets,
        updated,
        ListSerializer(Widget.serializer())
    )
}
