/*
 * Maps a snake_case JSON recovery score object onto Kotlin properties through @SerialName; no
 * field has a default, so a missing key fails decoding.
 */
package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecoveryScore(
    @SerialName("user_calibrating") val userCalibrating: Boolean,
    @SerialName("recovery_score") val recoveryScore: Double,
    @SerialName("resting_heart_rate") val restingHeartRate: Double,
    @SerialName("hrv_rmssd_milli") val hrvRmssdMillis: Double,
    @SerialName("spo2_percentage") val spo2Percentage: Double,
    @SerialName("skin_temp_celsius") val skinTempCelsius: Double
)
