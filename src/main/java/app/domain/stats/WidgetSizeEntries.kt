/*
 * Serializable widget size enum, stored under a fixed serial name with lowercase constant names.
 */
package app.domain.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.pura.domain.model.widget.WidgetSize")
enum class WidgetSize {
    @SerialName("small") SMALL,
    @SerialName("medium") MEDIUM,
    @SerialName("large") LARGE,
}
