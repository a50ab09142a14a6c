package app.review

import flow.CheckInFlow

/**
 * Hides the service flow; callers launch it without awaiting its completion.
 */
suspend fun showSuccessCoroutine(service: CheckInFlow) {
    service.hide()
}
