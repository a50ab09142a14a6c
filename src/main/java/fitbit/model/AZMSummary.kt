/*
 * One dated entry pairing a date string with its minute values.
 */
package fitbit.model

import kotlinx.serialization.Serializable

@Serializable
data class AZMSummary(
    val dateTime: String? = "",
    val value: AZMValue? = null
)
