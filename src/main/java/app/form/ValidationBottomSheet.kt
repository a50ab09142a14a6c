/*
 * Wraps screen content in a modal bottom sheet whose body follows the appointment result: a
 * cancelled result shows the reschedule sheet, a confirmed one the cancel-reason sheet, and null
 * or any other result an empty body. The caller owns the sheet state, and both result callbacks
 * default to no-op lambdas.
 */
package app.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import app.validationstate.AppointmentResult
import app.ui.reschedule.RescheduleAppointmentBottomSheet
import cancel.reason.ui.CancelReasonBottomSheet
import app.ui.sheet.ModalBottomSheetContainer
import kotlinx.coroutines.launch

@Composable
fun ValidationBottomSheetUI(
    appointmentResult: AppointmentResult?,
    modalSheetState: ModalBottomSheetState,
    onRescheduleSuccess: (Long) -> Unit = BottomSheetLongCallback,
    onCancelSuccess: () -> Unit = BottomSheetEmptyCallback,
    content: @Composable () -> Unit
) {
    // This scope lives as long as the composable, so a hide() still running is cancelled when the
    // composable leaves composition.
    val scope = rememberCoroutineScope()
    ModalBottomSheetContainer(
        sheetContent = {
            when (appointmentResult) {
                is AppointmentResult.Cancelled -> {
                    // The cancelled appointment's id is passed as slotId, and the chosen Long goes
                    // straight to onRescheduleSuccess.
                    RescheduleAppointmentBottomSheet(onSelected = onRescheduleSuccess, slotId = appointmentResult.appointmentId)
                }
                is AppointmentResult.Confirmed -> {
                    // hide() suspends, so onClose calls it from the remembered scope.
                    CancelReasonBottomSheet(
                        appointmentId = appointmentResult.appointmentId,
                        onDismiss = { scope.launch { modalSheetState.hide() } },
                        onConfirm = onCancelSuccess
                    )
                }
                else -> {}
            }
        },
        sheetState = modalSheetState,
        cornerRadius = 16,
        sheetShape = MaterialTheme.shapes.medium,
        content = { content() }
    )
}
