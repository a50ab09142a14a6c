package dialogs

import ae.torvevik.pura.R
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.dialog.CancelButtonHolder

/** A Material date picker dialog over [datePickerState] with OK ([onConfirm]) and cancel ([onCancel]). */
@Composable
fun AppDatePickerDialog(
    datePickerState: DatePickerState,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.coreui_ok)) } },
        dismissButton = { TextButton(onClick = onCancel) { CancelButtonHolder.CancelButtonCA(this, currentComposer, 0) } },
    ) {
        DatePicker(state = datePickerState)
    }
}
