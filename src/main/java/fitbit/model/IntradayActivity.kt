/*
 * Groups step, heart-rate, calorie and distance data decoded from JSON, with each metric held as
 * Activities summaries plus an ActivitiesIntraday series.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from a response leave the lists empty and the intraday series null, so a response
 * for one metric leaves the other three at these defaults.
 */
@Serializable
data class IntradayActivity(

    @SerialName("activities-tracker-steps")
    val activitiesSteps: List<Activities>? = mutableListOf(),
    @SerialName("activities-steps-intraday")
    val activitiesStepsIntraday: ActivitiesIntraday? = null,

    @SerialName("activities-heart")
    val activitiesHeartRate: List<Activities>? = mutableListOf(),
    @SerialName("activities-heart-intraday")
    val activitiesHeartRateIntraday: ActivitiesIntraday? = null,

    @SerialName("activities-tracker-calories")
    val activitiesCalories: List<Activities>? = mutableListOf(),
    @SerialName("activities-calories-intraday")
    val activitiesCaloriesIntraday: ActivitiesIntraday? = null,

    @SerialName("activities-distance")
    val activitiesDistance: List<Activities>? = mutableListOf(),
    @SerialName("activities-distance-intraday")
    val activitiesDistanceIntraday: ActivitiesIntraday? = null
)
