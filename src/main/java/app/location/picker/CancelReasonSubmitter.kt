/*
 * Handles each result sent to dismissEvents after a reason is submitted: an error hands its
 * message to selectReason, and a success closes the sheet and shows the returned message as a
 * short toast.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import result.Result

internal suspend fun collectDismissEvents(
    viewModel: PrescriptionReasonsViewModel,
    onDismiss: () -> Unit,
    context: Context,
) {
    viewModel.dismissEvents.receiveAsFlow().collectLatest {
        when (it) {
            is Result.Error -> {
                val error = it.exception
                // A missing exception message becomes an empty string.
                viewModel.selectReason(error.message ?: "")
            }
            is Result.Success -> {
                onDismiss()
                Toast.makeText(context, it.value.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
