/*
 * Seeds the saved widget list with three defaults (medium health steps, large snapshot, medium fit
 * coin) only when widgetSource.hasValue() is false. Otherwise nothing is written, so stored
 * widgets stay as they are.
 */
package app.repository.impl

import app.domain.stats.Widget
import app.domain.stats.WidgetSize
import app.domain.stats.WidgetType
import app.prefs.keys.TypedKey
import kotlinx.serialization.builtins.ListSerializer

suspend fun addDefaultWidgets(widgetRepo: WidgetUpdateRepositoryImpl) {
    if (!widgetRepo.widgetSource.hasValue()) {
        val widgets = listOf(
            Widget(
                widgetSize = WidgetSize.MEDIUM,
                widgetType = WidgetType.HEALTH_STEPS
            ),
            Widget(
                widgetSize = WidgetSize.LARGE,
                widgetType = WidgetType.SNAPSHOT
            ),
            Widget(
                widgetSize = WidgetSize.MEDIUM,
                widgetType = WidgetType.FIT_COIN
            )
        )
        // Stored as a list of Widget under SavedWidgets, the same key and serializer that
        // addWidget writes.
        widgetRepo.storageManager.put(
            TypedKey.SavedWidgets,
            widgets,
            ListSerializer(Widget.serializer())
        )
    }
}
