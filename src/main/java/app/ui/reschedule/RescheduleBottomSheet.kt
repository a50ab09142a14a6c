/*
 * Shows a sheet for moving an appointment to another slot, driven by the injected view model's UI
 * state. On first composition it starts collecting slot result events and hands the incoming slot
 * id to the view model. If the state already asks for confirmation at that point, it also starts a
 * reschedule. Results arrive as events and are written back into the state as error or success
 * flags, which this composable turns into dialogs. Otherwise it shows a spinner while loading, or
 * the doctor card with slot choices and a reschedule button.
 */
package app.ui.reschedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import app.model4.CreateAppointmentResponse
import app.health2.ModelWithMessage
import result.Result
import app.common.PaddedContent
import app.dialog.MessageDialog
import app.doctor.ui.CallNowButton
import app.doctor.ui.DoctorCardLayout
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Bottom sheet to reschedule an appointment.
 *
 * Shows available slots, handles loading, errors, and success.
 * Calls [onSelected] with the new slot id when rescheduled.
 *
 * @param modifier Modifier for the sheet.
 * @param viewModel RescheduleViewModel instance.
 * @param onSelected Called with selected slot id.
 * @param slotId Slot id handed to the view model when the sheet opens.
 */
@Composable
fun RescheduleAppointmentBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: RescheduleViewModel = koinViewModel(),
    onSelected: (Long) -> Unit = {},
    slotId: Long = 0
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val selectedDate = viewModel.selectedDate.asStateFlow()
        .collectAsStateWithLifecycle()
    val scrollState = rememberLazyListState()

    PaddedContent(modifier, 0.dp) {
        // Keyed on Unit, each of these effects starts once when the sheet enters composition and
        // is cancelled when it leaves. This collector therefore only sees events emitted while the
        // sheet is shown.
        LaunchedEffect(Unit) {
            viewModel.slotEventsFlow.collect { result ->
                when (result) {
                    is Result.Error -> {
                        viewModel.uiState.update {
                            it.copy(
                                isShowError = true,
                                errorMessage = result.exception.message.orEmpty()
                            )
                        }
                    }

                    is Result.Success<*> -> {
                        // Success values are untyped here, so the cast assumes every success on
                        // this flow carries a ModelWithMessage. A missing appointment id falls
                        // back to 0.
                        @Suppress("UNCHECKED_CAST")
                        val network: ModelWithMessage<CreateAppointmentResponse?> = result.value as ModelWithMessage<CreateAppointmentResponse?>
                        viewModel.selectDate(network.data?.appointmentId ?: 0L)
                        viewModel.uiState.update {
                            it.copy(
                                isShowSuccess = true,
                                succeedMessage = network.message.orEmpty()
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        LaunchedEffect(Unit) {
            // Runs once with the slotId given at first composition, so later changes to slotId are
            // not passed on.
            viewModel.setAppointmentTime(slotId)
        }

        LaunchedEffect(Unit) {
            // Reads the state once at launch, so a confirmAppointment flag set later does not
            // trigger this call.
            if (viewModel.uiState.value.confirmAppointment) {
                viewModel.rescheduleAppointment()
            }
        }

        // Error Dialog
        if (uiState.value.isShowError) {
            MessageDialog(
                message = uiState.value.errorMessage,
                onPrimary = ClearErrorAction(viewModel),
            )
        }

        // Success Dialog
        if (uiState.value.isShowSuccess) {
            MessageDialog(
                message = uiState.value.succeedMessage,
                title = stringResource(R.string.vcp_view_details),
                showSecondary = false,
                onPrimary = {
                    viewModel.clearError()
                    if (uiState.value.selectedSlotIndex != -1) {
                        // -1 marks that no slot is selected. Otherwise the index picks the slot
                        // from slotMain, and its slotId is converted to Long for onSelected.
                        val id = uiState.value.slotMain.slots
                            .get(uiState.value.selectedSlotIndex).slotId.toLong()
                        onSelected(id)
                    }
                }
            )
        }

        // While loading, a fixed 200dp area with a centred spinner replaces the whole doctor card.
        if (uiState.value.isLoading) {
            Box(modifier = Modifier.height(200.dp).fillMaxWidth()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            DoctorCardLayout(
                physician = uiState.value.appointment.physician,
                header = {
                    TitleContent(uiState)
                },
                patientInQueue = {
                    FooterContent(uiState)
                },
                description = {
                    RescheduleSheetContent(
                        selectedDate,
                        viewModel,
                        scrollState,
                        uiState
                    )
                },
                footer = {
                    CallNowButton(
                        text = stringResource(R.string.vcp_reschedule),
                        onClick = {
                            viewModel.viewModelScope.launch {
                                // Launched in the view model's scope rather than a composition
                                // scope, so the request continues if the sheet leaves composition.
                                // The button is enabled only once a slot index other than -1 is
                                // selected.
                                viewModel.rescheduleAppointment()
                            }
                        },
                        enabled = uiState.value.selectedSlotIndex != -1
                    )
                },
            )
        }
    }
}
