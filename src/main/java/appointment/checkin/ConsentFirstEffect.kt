/*
 * Hides the given bottom sheet, suspending until its hide animation ends.
 */
package appointment.checkin

import androidx.compose.material3.SheetState


internal suspend fun consentFirstEffect(controller: SheetState) {
    controller.hide()
}
