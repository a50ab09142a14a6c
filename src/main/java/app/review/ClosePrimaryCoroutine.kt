package app.review

import flow.CheckInFlow

/**
 * Hides the service flow; launched by ReviewBackAction when isHighRating is true.
 */
suspend fun closePrimaryCoroutine(service: CheckInFlow) {
    service.hide()
}
