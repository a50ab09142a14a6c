package app.ordertracking

import ae.torvevik.zennomex.ui.screen.order_tracking.OrderTrackingViewModel
import result.Result
import domain.model.request.OrderTrackingRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun OrderTrackingViewModel.getLiveTrackInfo(
    orderNumber: Int
) {
    trackingState.update {
        it.copy(orderNumber = orderNumber)
    }
    // Polls every 10 seconds until an error has been reported.
    while (!trackingState.value.showError) {
        // A failed live-tracking call returns at once and leaves showError unchanged.
        when (
            val result = orderRepository.getLiveTracking(
                request = OrderTrackingRequest(
                    encounterId = orderNumber
                )
            )
        ) {
            is Result.Success -> trackingState.update { it.copy(liveTracking = result.value) }
            is Result.Error -> return
        }
        delay(10000)
    }
}
