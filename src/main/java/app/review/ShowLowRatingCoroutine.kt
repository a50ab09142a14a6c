package app.review

import flow.CheckInFlow

/**
 * Shows the service flow; used when the physician rating is at most 3.
 */
suspend fun showLowRatingCoroutine(service: CheckInFlow) {
    service.show()
}
