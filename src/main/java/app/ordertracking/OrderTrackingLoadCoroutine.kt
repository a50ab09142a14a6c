/*
 * Starts live-tracking polling and the status fetch as two concurrent coroutines in
 * viewModelScope, which cancels both when the view model is cleared.
 */
package app.ordertracking

import androidx.lifecycle.viewModelScope
import ae.torvevik.zennomex.ui.screen.order_tracking.OrderTrackingViewModel
import kotlinx.coroutines.launch

internal fun OrderTrackingViewModel.loadOrderTracking(orderNumber: Int) {
    viewModelScope.launch {
        getLiveTrackInfo(orderNumber)
    }
    viewModelScope.launch {
        getOrderTrackingStatus(orderNumber)
    }
}
