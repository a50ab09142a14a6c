package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.health2.MessageModel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import result.Result

@Composable
fun SubmitReasonEffect(
    viewModel: PrescriptionReasonsViewModel,
    onDismiss: () -> Unit,
    context: Context
) {
    LaunchedEffect(viewModel) {
        viewModel.dismissEvents.receiveAsFlow().collectLatest { event ->
            when (event) {
                is Result.Success -> {
                    // The sheet is dismissed first, then the toast is shown.
                    onDismiss()
                    // Success payload must be a MessageModel; its message is shown as a short
                    // toast.
                    Toast.makeText(context, (event.value as MessageModel).message, Toast.LENGTH_SHORT)
                        .show()
                }

                is Result.Error -> {
                    // Errors go to selectReason with the exception message, or empty when there is
                    // none.
                    viewModel.selectReason(event.exception.message ?: "")
                }
            }
        }
    }
}
