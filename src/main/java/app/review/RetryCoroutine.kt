package app.review

import flow.CheckInFlow

/**
 * Hides the service flow; ReviewRetryAction launches it before resubmitting.
 */
suspend fun retryCoroutine(service: CheckInFlow) {
    service.hide()
}
