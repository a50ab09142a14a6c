/*
 * Carries one waiting-status outcome: a response, an error message, or loading.
 */
package waitingroom

import waiting.WaitingResponse

data class WaitingResult(
    val success: WaitingResponse? = null,
    val error: String? = null,
    val loading: Boolean = false
)
