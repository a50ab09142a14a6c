/*
 * Shows the given bottom sheet, suspending until its show animation ends.
 */
package appointment.checkin

import androidx.compose.material3.SheetState


internal suspend fun consentSecondEffect(controller: SheetState) {
    controller.show()
}
