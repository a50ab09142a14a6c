/*
 * Serializable intraday series: a nullable list of timed items plus an interval and type, each
 * with a default when absent.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.ActivitiesIntraday")
data class ActivitiesIntraday(
    val dataset: List<ActivitiesIntradayItem>? = ArrayList(),
    val datasetInterval: Int? = 0,
    val datasetType: String? = ""
)
