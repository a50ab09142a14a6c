/*
 * Serializable health reading with an integer type, a mutable value string and a date, each
 * falling back to its default when missing.
 */
package health

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.model.HealthItem")
data class HealthItem(
    val type: Int = 0,
    var value: String = "",
    val date: String = "",
)
