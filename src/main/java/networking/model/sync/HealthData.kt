/*
 * Serializable health reading that pairs a numeric type with a string value and a date.
 */
package networking.model.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.health.Data")
data class HealthData (
    val type: Int,
    val value: String,
    val date: String
) {
    /**
     * Prints the class as Data, the last part of its serial name.
     */
    override fun toString(): String = "Data(type=$type, value=$value, date=$date)"
}
