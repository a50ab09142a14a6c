/*
 * Wraps the list of call records read from the JSON key CallDetail.
 */
package consultation.calldetail

import com.google.gson.annotations.SerializedName


data class CallDetailData(
    @SerializedName("CallDetail")
    val callDetailList: List<CallDetail>
)
