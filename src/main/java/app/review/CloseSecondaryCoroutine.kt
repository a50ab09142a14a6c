package app.review

import flow.CheckInFlow

/**
 * Shows the service flow; launched by ReviewBackAction when isHighRating is false.
 */
suspend fun closeSecondaryCoroutine(service: CheckInFlow) {
    service.show()
}
