/*
 * Serializable layout entry combining a widget size and a widget type.
 */
package app.domain.stats

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * When no id is passed, each instance gets a new random UUID string.
 */
@Serializable
data class Widget(
    val id: String = UUID.randomUUID().toString(),
    val widgetSize: WidgetSize,
    val widgetType: WidgetType
)
