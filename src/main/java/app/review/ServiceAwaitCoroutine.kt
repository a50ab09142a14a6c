package app.review

import flow.CheckInFlow

/**
 * Suspends only for as long as service.show() does.
 */
suspend fun serviceAwaitCoroutine(service: CheckInFlow) {
    service.show()
}
