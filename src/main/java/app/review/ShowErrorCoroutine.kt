package app.review

import flow.CheckInFlow

/**
 * Shows the service flow; launched when isHighRating returns false.
 */
suspend fun showErrorCoroutine(service: CheckInFlow) {
    service.show()
}
