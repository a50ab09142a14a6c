package consultation.calldetail

import json.FieldKey

/**
 * Holds the call list tagged "CallDetail"; the list may be empty but never null.
 */
data class CallDetailData(
    @FieldKey("CallDetail")
    val callDetailList: List<CallDetail>
)
