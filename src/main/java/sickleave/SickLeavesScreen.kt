package sickleave

import ae.torvevik.vcp.ui.screen.sick_leave.SickLeavesViewModel
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.ScreenContainer
import app.model5.SickLeave
import datepicker.DateRangeState

/**
 * The sick-leave list route's screen: the view model's filter and list shown by
 * [SickLeaveScreenContent]. Picking a start date sets the filter's start; picking the end date sets
 * its end and reloads the list (ResetSickLeaveStateAction, ApplySickLeaveFilterAction). A sick
 * leave opens through [onSelectSickLeave] with the filter's patient and dates.
 */
@Composable
fun SickLeavesScreen(
    modifier: Modifier = Modifier,
    viewModel: SickLeavesViewModel,
    onBackClick: () -> Unit,
    onSelectSickLeave: (SickLeave) -> Unit,
) {
    val form by viewModel.sickLeavesState.collectAsState()
    val sickLeaves by viewModel.selection.collectAsState()
    val listState = rememberLazyListState()
    val showStart = remember { mutableStateOf(false) }
    val showEnd = remember { mutableStateOf(false) }
    val startPicker = rememberDatePickerState()
    val endPicker = rememberDatePickerState()

    if (showStart.value) {
        DateDialog(DateRangeState(startPicker), ClearPanelFlag(showStart),
            ResetSickLeaveStateAction(viewModel, showStart, showEnd, DateRangeState(startPicker)))
    }
    if (showEnd.value) {
        DateDialog(DateRangeState(endPicker), HideFilterFlag(showEnd),
            ApplySickLeaveFilterAction(viewModel, showStart, showEnd, DateRangeState(endPicker)))
    }
    ScreenContainer(modifier = modifier) {
        SickLeaveScreenContent(
            onBack = onBackClick,
            form = form,
            listState = listState,
            onPrimary = SetPanelFlagTrue(showStart),
            onSecondary = SetDialogFlagTrue(showEnd),
            onItemClick = SickLeaveCallbackWrapper(onSelectSickLeave),
            sickLeaves = sickLeaves,
            enabled = form.startDate.isNotEmpty(),
        )()
    }
}

/** A date picker in a dialog; OK applies only once a day is picked. */
@Composable
private fun DateDialog(state: DateRangeState, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = state.selectedDate() != null) { Text("OK") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    ) {
        DatePicker(state = state.pickerState)
    }
}
