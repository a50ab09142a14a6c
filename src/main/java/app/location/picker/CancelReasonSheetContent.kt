/*
 * Shows the cancel-reason sheet by passing the view model, dismiss callback and optional
 * prescription straight to PrescriptionReasonsScreen.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import androidx.compose.runtime.Composable
import app.model2.Prescription

@Composable
internal fun CancelReasonSheetContent(
    viewModel: PrescriptionReasonsViewModel,
    onDismiss: () -> Unit,
    reasonSelection: Prescription?,
) {
    PrescriptionReasonsScreen(viewModel, onDismiss, reasonSelection)
}
