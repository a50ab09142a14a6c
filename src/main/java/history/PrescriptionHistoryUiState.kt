/*
 * Screen state holding a loading flag and status filter responses, starting idle and empty.
 */
package history

import app.model2.StatusFilterResponse

data class PrescriptionHistoryUiState(
    val isLoading: Boolean = false,
    val statusFilterResponseList: List<StatusFilterResponse> = emptyList(),
)
