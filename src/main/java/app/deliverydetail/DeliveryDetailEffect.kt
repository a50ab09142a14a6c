package app.deliverydetail

import id.CheckInFlow

class DeliveryDetailEffect(
    val navigator : CheckInFlow,
) {
    /**
     * Suspends for as long as the check-in flow's show call does.
     */
    suspend fun run() = navigator.show()
}
