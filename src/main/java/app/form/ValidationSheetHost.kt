package app.form

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.ui.reschedule.RescheduleAppointmentBottomSheet
import app.validationstate.AppointmentResult
import cancel.reason.ui.CancelReasonBottomSheet
import uistate.BottomSheetContent

/**
 * The validation screen's [content] with, once [sheetContent] is chosen, its sheet over it in
 * [sheetState]: a new slot for the appointment ([AppointmentResult.Cancelled], as in
 * [ValidationBottomSheetUI]) or the reason to cancel it ([AppointmentResult.Confirmed]). A done
 * reschedule or cancel reports through [onSheetAction]; closing the sheet through [onDismiss].
 */
@Composable
fun ValidationBottomSheet(
    sheetContent: BottomSheetContent?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onSheetAction: () -> Unit,
    content: @Composable () -> Unit,
) {
    content()
    if (sheetContent != null) {
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
            when (sheetContent) {
                is AppointmentResult.Cancelled -> RescheduleAppointmentBottomSheet(
                    onSelected = { onSheetAction() },
                    slotId = sheetContent.appointmentId,
                )
                is AppointmentResult.Confirmed -> CancelReasonBottomSheet(
                    appointmentId = sheetContent.appointmentId,
                    onDismiss = onDismiss,
                    onConfirm = onSheetAction,
                )
            }
        }
    }
}
