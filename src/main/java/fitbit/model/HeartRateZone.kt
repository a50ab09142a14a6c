/*
 * Models one heart-rate zone decoded from JSON through kotlinx.serialization.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the zero or empty defaults, but an explicit JSON null still decodes as null.
 */
@Serializable
data class HeartRateZone(@SerialName("caloriesOut") val caloriesOut: Double? = 0.0,
                         @SerialName("max")val max:  Long? = 0,
                         @SerialName("min") val min:  Long? = 0,
                         @SerialName("minutes") val minutes:  Long? = 0,
                         @SerialName("name") val name: String? = "")
