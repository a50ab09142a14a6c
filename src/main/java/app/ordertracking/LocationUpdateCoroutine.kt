/*
 * Forwards a location-update request from the view model to its user repository.
 */
package app.ordertracking

import ae.torvevik.zennomex.ui.screen.order_tracking.OrderTrackingViewModel

internal suspend fun OrderTrackingViewModel.requestLocationUpdate() {
    userRepository.requestLocationUpdate()
}
