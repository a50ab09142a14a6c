package app.review

import app.checkin.CheckInFlow

/**
 * Shows the service flow; launched by ReviewBackAction when isHighRating is false.
 */
suspend fun closeSecondaryCoroutine(service: CheckInFlow) {
    service.show()
}
