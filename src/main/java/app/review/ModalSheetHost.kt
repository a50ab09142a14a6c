/*
 * Shows a modal bottom sheet over the caller's content and picks the sheet body from the current
 * event. LoadAppointment opens a rating sheet, SubmitReview a review screen, and CancelReview a
 * nested review screen, each tied to its own completion callback. The caller-owned sheet state
 * controls visibility, and taps outside the sheet do not dismiss it.
 */
package app.review

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.appointment.review.FenvoMexScreen
import app.appointment.review.RatingAppointmentBottomSheet
import app.appointment.review.ReviewScreen
import compose.sheet.modalBottomSheet
import app.fenvomex.FenvoMexEvent

// Main composable function for displaying modal sheets with appointment review content
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    event: FenvoMexEvent?,
    modalSheetState: SheetState,
    onRatingDone: () -> Unit = {},
    onSubmitDone: () -> Unit = {},
    onCancelDone: () -> Unit = {},
    content: @Composable () -> Unit
) {
    modalBottomSheet(
        sheetContent = {
            when{
                // A null event leaves the sheet body empty, but the content behind the sheet is
                // still drawn.
                event == null -> {}
                event is FenvoMexEvent.LoadAppointment -> {
                    RatingAppointmentBottomSheet(
                        viewModel = event.viewModel,
                        appointmentId = event.appointmentId,
                        onDismiss = onRatingDone
                    )
                }

                event is FenvoMexEvent.SubmitReview -> {
                    ReviewScreen(viewModel = event.viewModel, onDone = onSubmitDone)
                }

                event is FenvoMexEvent.CancelReview -> {
                    // onCancelDone is passed as onBack, so it runs when this nested screen
                    // navigates back.
                    FenvoMexScreen(viewModel = event.viewModel, onBack = onCancelDone)
                }
            }
        },
        sheetState = modalSheetState,
        softInputMode = 16,
        dismissOnClickOutside = false,
        sheetShape = MaterialTheme.shapes.small,
        content = {
            content()
        }
    )
}
