/*
 * Suspends the caller until awaitTimeout on the given sheet state returns.
 */
package app.form

import androidx.compose.material.ModalBottomSheetState


suspend fun appointmentValidationDelayCoroutine(sessionTimer: ModalBottomSheetState) {
    sessionTimer.awaitTimeout()
}
