/*
 * Top-level reply: call records under the data key, plus msg and success.
 */
package consultation.calldetail

import com.google.gson.annotations.SerializedName


data class CallDetailResponse(
    @SerializedName("data")
    val callDetailData: CallDetailData,
    val msg: String,
    val success: Boolean
)
