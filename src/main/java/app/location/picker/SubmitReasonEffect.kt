/*
 * Runs collectDismissEvents in a coroutine tied to this composable and restarts it only when the
 * view model instance changes.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun SubmitReasonEffect(
    viewModel: PrescriptionReasonsViewModel,
    onDismiss: () -> Unit,
    context: Context
) {
    LaunchedEffect(viewModel) {
        collectDismissEvents(viewModel, onDismiss, context)
    }
}
