/*
 * Gson envelope; the JSON data key maps to waitingStatus, which may be null.
 */
package waiting

import com.google.gson.annotations.SerializedName


data class WaitingResponse(
    @SerializedName("data")
    val waitingStatus: WaitingStatus?,
    val msg: String,
    val success: Boolean
)
