/*
 * Fetches an order's tracking status once, storing the order on success or an error message with
 * showError on failure, with isLoading set around the call.
 */
package app.ordertracking

import ae.torvevik.zennomex.ui.screen.order_tracking.OrderTrackingViewModel
import result.Result
import domain.model.request.OrderTrackingRequest
import kotlinx.coroutines.flow.update

internal suspend fun OrderTrackingViewModel.getOrderTrackingStatus(orderNumber: Int) {
    trackingState.update { it.copy(isLoading = true) }
    val result = orderRepository.getOrderTrackingStatus(
        request = OrderTrackingRequest(
            encounterId = orderNumber
        )
    )
    when (result) {
        is Result.Success -> trackingState.update { it.copy(order = result.value) }
        is Result.Error -> {
            // A null exception message becomes an empty string, so errorMessage is never null.
            val message = result.exception.message.orEmpty()
            // Setting showError also stops the live-tracking poll loop.
            trackingState.update {
                it.copy(
                    errorMessage = message,
                    showError = true
                )
            }
        }
    }
    // Cleared after either branch, so the flag does not stay set once the request returns.
    trackingState.update { it.copy(isLoading = false) }
}
