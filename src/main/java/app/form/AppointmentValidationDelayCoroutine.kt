package app.form

import id.CheckInFlow

/**
 * Suspends until sessionTimer.awaitTimeout returns; its exceptions propagate to the caller.
 */
suspend fun appointmentValidationDelayCoroutine(sessionTimer: CheckInFlow) {
    sessionTimer.awaitTimeout()
}
