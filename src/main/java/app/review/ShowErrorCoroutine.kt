package app.review

import app.checkin.CheckInFlow

/**
 * Shows the service flow; launched when isHighRating returns false.
 */
suspend fun showErrorCoroutine(service: CheckInFlow) {
    service.show()
}
