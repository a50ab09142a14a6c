/*
 * Holds a call duration read from the call_duration JSON key, kept as text and empty by default.
 */
package app.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.medapp.networking.data.model.vcp.response.feedback.CallDurationResponse")
data class CallDurationResponse(
    @SerialName("call_duration")
    val callDuration: String? = ""
)
