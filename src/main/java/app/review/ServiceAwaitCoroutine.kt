package app.review

import app.checkin.CheckInFlow

/**
 * Suspends only for as long as service.show() does.
 */
suspend fun serviceAwaitCoroutine(service: CheckInFlow) {
    service.show()
}
