/*
 * Carries Spo2Value avg, min and max; missing keys decode as 0.0f, while explicit nulls stay null.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.Spo2Value")
data class Spo2Value(
    val avg: Float? = 0.0f,
    val min: Float? = 0.0f,
    val max: Float? = 0.0f,
)
