package p1

import app.model2.LiveTracking
import app.model2.OrderTracking

/**
 * What the order tracking screen shows of one order ([orderNumber]): its delivery and status steps
 * ([order]), the courier's live trace ([liveTracking]), whether the steps are loading, and the
 * error to show ([showError], [errorMessage]), which also ends the live trace's polling.
 */
data class TrackingState(
    val orderNumber: Int = 0,
    val isLoading: Boolean = false,
    val order: OrderTracking? = null,
    val liveTracking: LiveTracking? = null,
    val showError: Boolean = false,
    val errorMessage: String = "",
)
