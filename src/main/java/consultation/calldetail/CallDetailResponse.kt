package consultation.calldetail

import json.FieldKey

/**
 * The payload is tagged "data"; success and msg sit beside it, all non-null.
 */
data class CallDetailResponse(
    @FieldKey("data")
    val callDetailData: CallDetailData,
    val msg: String,
    val success: Boolean
)
