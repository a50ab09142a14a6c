/*
 * Fetches the review report in the view model's scope and writes the result into uiState, turning
 * loading on before the call and off after either outcome.
 */
package app.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result
import app.util4.CommonUtils

fun FenvoMexViewModel.getReviewData() {
    viewModelScope.launch {
		uiState.update { it.copy(isLoading = true) }
        when(val response = reviewRepo.fetchReport()){
            is Result.Success -> {
                val review = response.value.data
                // A missing review or rating becomes 0.0f, so the rating bar still has a value.
                val doctorRating = review?.physicianReview?.defaultRating?.toFloat()?: 0.0f
                val puraRating = review?.puraReview?.defaultRating?.toFloat() ?: 0.0f
                // With no data, freshly built rating questions are shown.
                val reviewData = review ?: CommonUtils.createRatingQuestions()
                // The first call duration goes into successMessage, or "---" if there is none.
                val duration = review?.callDuration?.firstOrNull()?.callDuration ?: "---"
                uiState.update { currentState ->
                    currentState.copy(
                        physicianRating = doctorRating,
                        puraRating =   puraRating,
                        reviewResponse = reviewData,
                        successMessage = duration
                    )
                }
            }
            is Result.Error -> {
				uiState.update {
					it.copy(isShowError = true, errorException = response.exception)
				}
            }
        }
		// Runs after both branches, so an error also clears loading.
		uiState.update { it.copy(isLoading = false) }
    }
}
