/*
 * Serializable enum of widget content types. The enum is stored under a fixed serial name and each
 * constant under its lowercase snake_case name, so renaming a Kotlin constant leaves the encoded
 * form unchanged.
 */
package app.domain.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.pura.domain.model.widget.WidgetType")
enum class WidgetType {
    @SerialName("health_calories") HEALTH_CALORIES,
    @SerialName("health_steps") HEALTH_STEPS,
    @SerialName("health_sleep") HEALTH_SLEEP,
    @SerialName("fit_coin") FIT_COIN,
    @SerialName("snapshot") SNAPSHOT,
    @SerialName("leaderboard") LEADERBOARD,
    @SerialName("challenge") CHALLENGE,
}
