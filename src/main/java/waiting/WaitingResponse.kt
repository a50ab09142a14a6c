package waiting

import zu.FieldKey

/**
 * Payload under the "data" key binds here; null when the response carries none.
 */
data class WaitingResponse(
    @FieldKey("data")
    val waitingStatus: WaitingStatus?,
    val msg: String,
    val success: Boolean
)
