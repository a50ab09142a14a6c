/*
 * Shows a bottom sheet for choosing why an appointment is cancelled. On entering composition it
 * hands appointmentId to the view model, starts loading reasons and listens to eventsFlow, where a
 * success calls onConfirm and an error opens the view model's error dialog. Flags in uiState pick
 * between a success dialog, an error dialog, a spinner and the reason list. CancelReasonContent
 * keeps the selection state and forwards it to CancelReasonsContent, which reports a chosen reason
 * through updateReason.
 */
package cancel.reason.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.PaddedContent
import app.common.TextFieldState
import app.dialog.MessageDialog
import app.dialog.showMessageDialog
import ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment.CancelReasonsViewModel
import app.model4.CancelReason
import androidx.compose.material3.Surface
import app.persistent.PersistentList
import app.mapping.toPersistentList
import result.Result
import state.LoadState

@Composable
fun CancelReasonBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: CancelReasonsViewModel = hiltViewModel(),
    appointmentId: Long= 0,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    val reasons by viewModel.selectedReason.collectAsState()

    val uiState by viewModel.uiState.collectAsState()

    PaddedContent(modifier, 0.dp) {
        // Keyed on Unit, so this runs once per entry into composition and a later change of
        // appointmentId does not run it again; the id is set before the load starts.
        LaunchedEffect(Unit){
            viewModel.updateAppointmentId(appointmentId)
            viewModel.loadCancelReasons()
        }

         // Collects for as long as the sheet stays composed; a Success with any payload triggers
         // onConfirm, and an error with a null message shows an empty string.
         LaunchedEffect(Unit) {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    is Result.Success<*> -> {
                        onConfirm()
                    }
                    is Result.Error -> {
                        viewModel.showErrorDialog(event.exception.message ?: "")
                    }
                }
            }
        }

        // Not cancelable, so only the primary button closes it, and onDismiss is handed to the
        // view model to call.
        if (uiState.showSuccessDialog) {
            MessageDialog(
                message = uiState.successMessage,
                cancelable = false,
                onPrimary = {
                    viewModel.hideSuccessAndDismiss(onDismiss)
                }
            )
        }

        if (uiState.isShowError) {
            MessageDialog(
                message = uiState.errorMessage,
                cancelable = false,
                onPrimary = {
                    viewModel.hideErrorAndDismiss(onDismiss)
                }
            )
        }

        // While loading, a fixed 200dp box with a centred spinner replaces the list.
        if (uiState.isLoading) {

            Box(Modifier.height(200.dp)) {
                CircularProgressIndicator(
                    Modifier.align(alignment = Alignment.Center)
                )
            }

        }else{
            Column(
                modifier = modifier.fillMaxSize()
            ) {
                // The list state comes from the view model's selectedReason flow; the text a user
                // confirms goes to updateReason.
                CancelReasonContent(state = reasons, modifier = Modifier.fillMaxSize(), onConfirm = viewModel::updateReason)
            }

        }

    }
}

@Composable
fun CancelReasonContent(
    modifier: Modifier = Modifier,
    onConfirm: (String) -> Unit = {},
    // Placeholder reasons used when no state is passed
    state: LoadState<PersistentList<CancelReason>> = LoadState.Success(MutableList(2) {
        // MutableList(2) gives two entries with id 0, then the loop appends ids 2, 3 and 4 at
        // positions 2 to 4, giving five items.
        CancelReason(id = 0, name = "Cancel Reason")
    }.apply {
        for (index in 2 until 5) {
            add(index, CancelReason(id = index, name = "Cancel Reason $index"))
        }
    }.toPersistentList())
) {
    // Starts at -1, which matches no list position.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // The state holders themselves are passed on so the child can read and change them; they
    // survive recomposition but reset when this leaves composition.
    var selectedReason = remember { mutableStateOf(TextFieldState()) }
    var reasonOthers = remember { mutableStateOf(TextFieldState()) }


    Surface(modifier = modifier.fillMaxSize()) {
        CancelReasonsContent(
            state,
            onConfirm,
            selectedIndex,
            selectedReason,
            reasonOthers
        )
    }
}
