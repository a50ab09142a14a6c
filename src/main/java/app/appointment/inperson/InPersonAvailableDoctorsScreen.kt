/*
 * Shows the in-person doctors from the booking view model and lets the user change facility, pick
 * a date and pick a slot in a modal sheet, then passes the chosen booking to the caller. On every
 * recomposition it writes the speciality, the facility and an in-person flag into the view model's
 * shared state flow. Loading and observers start once through LaunchedEffect(Unit). Dialogs appear
 * or hide according to flags on that same state. The sheet shows whatever sheetUiState holds, and
 * submitting reads the newest state to fill the onSubmit arguments.
 */
package app.appointment.inperson

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import app.model4.Slot
import bottomsheet.state.BottomSheetState
import app.dialog.MessageDialog
import app.dialog.ButtonVariant
import app.dialog.showAlert
import dialog.showSuccess
import doctor.state.AvailableDoctorsUIState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.common.PaddedContent
import androidx.compose.material.ModalBottomSheetValue as SheetValue
import app.ui.rememberModalSheetState
import app.doctor.ui.ModalSheet

@Composable
fun InPersonAvailableDoctorsScreen(
    modifier: Modifier = Modifier,
    facilityId: Long? = 0L,
    facilityName: String? = null,
    specialityId: Long? = 0L,
    specialityName: String? = null,
    viewModel: AppointmentBookingViewModel,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onTertiaryAction: () -> Unit = {},
    onSubmit: (Slot, Long, String, String, Boolean, Long, String, String) -> Unit = { _, _, _, _, _, _, _, _ -> },
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val scrollState = rememberScrollState()

    // Local state to hold the active facility ID and name (initially passed from parameters, updated by sheet)
    val selectedFacilityId = remember { mutableStateOf(facilityId) }
    // These start from the parameters and change only in onItemSelected, so later changes to
    // facilityId or facilityName passed by the caller are ignored after the first composition.
    val selectedFacilityName = remember { mutableStateOf(facilityName) }

    val doctorsLazyPagingItem = viewModel.inPersonPhysicians
        .collectAsLazyPagingItems()

    val state = viewModel.state
    val uiState = state.collectAsState()

    // Rejects HalfExpanded as a target value, so the sheet is never left half open.
    val sheetState = rememberModalSheetState(
        confirmValueChange = {
            it != SheetValue.HalfExpanded
        }
    )

    // This runs on every recomposition, not inside an effect, so the state's facility fields
    // always follow the local facility state. Null inputs become defaults: for example, a null
    // specialityId is stored as 0L and a null facilityName as an empty string.
    state.update { currentState ->
        currentState.copy(
            specialityId = specialityId ?: 0L,
            specialityName = specialityName ?: "",
            facilityId = selectedFacilityId.value ?: 0L,
            facilityName = selectedFacilityName.value ?: "",
            isTeleconsultation = false
        )
    }

    // Stays null until a sheet is chosen; onChangeFacility sets it to the facilities sheet, and it
    // is also handed to ObserveBookingStateCoroutine.
    val sheetUiState = remember { mutableStateOf<BottomSheetState?>(null) }

    val selectedDate by viewModel.selectedFilter.asStateFlow().collectAsState()

    PaddedContent(
        modifier = modifier
    ) {

        // Each LaunchedEffect(Unit) below runs once when the screen enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            viewModel.getPhysicianInPerson()
        }

        LaunchedEffect(Unit) {
            viewModel.state.onEach { }.launchIn(this)
        }

        // The slot search results: a doctor's slots open in the sheet.
        LaunchedEffect(Unit) {
            ObserveBookingStateCoroutine(viewModel, this, uiState, sheetUiState, sheetState).run()
        }

        // Load available doctors when screen is displayed
        LaunchedEffect(Unit) {
            loadAvailableDoctors(viewModel, context)
        }

        // Reading uiState.value here subscribes this composable to the state, so the dialogs below
        // recompose whenever the flags change.
        val bookingUiState = bookingStateOf(uiState)

        // Error dialog
        if (bookingUiState.isShowError) {
            MessageDialog(
                message = bookingUiState.errorMessage,
                cancelable = false,
                onNeutral = ClearFilterAction(viewModel),
                primaryText = bookingUiState.errorTitle
            )
        }

        // Alert dialog
        if (bookingUiState.showAlertDialog) {
            showAlert(
                bookingUiState.alertMessage,
                isCancelable = false,
                onDismiss = { viewModel.dismissAlert() },
                variant = ButtonVariant.NEGATIVE,
            )
        }

        // Appointment request dialog
        if (bookingUiState.showAppointmentRequestDialog) {
            MessageDialog(
                message = stringResource(R.string.vcp_create_request_description),
                cancelable = false,
                onNeutral = { viewModel.dismissRequestDialog() },
                primaryText = stringResource(R.string.vcp_create_request),
                onPrimary = { viewModel.confirmRequestDialog() },
            )
        }

        // Success dialog
        if (bookingUiState.isShowSuccess) {
            // On dismiss the view model clears the success state before onTertiaryAction runs.
            showSuccess(
                bookingUiState.successMessage,
                cancelable = false,
                onDismiss = {
                    viewModel.dismissSuccess()
                    onTertiaryAction()
                },
                variant = ButtonVariant.POSITIVE,
            )
        }

        // onSubmit starts hiding the sheet without waiting for it to finish. It then reads uiState
        // at click time instead of the value captured during composition, so the slot set by
        // onSlotSelected is always included.
        ModalSheet(
            with = sheetUiState.value,
            modalSheetState = sheetState,
            onDismiss = onSecondaryAction,
            onSubmit = {
                scope.launch { sheetState.hide() }
                val bookingUiState = bookingStateOf(uiState)
                val bookingUiStateData = uiState.value

                onSubmit(
                    bookingUiState.selectedSlot,
                    bookingUiStateData.physicianId,
                    bookingUiStateData.physicianName,
                    bookingUiStateData.physicianDisplayName,
                    bookingUiStateData.isTeleconsultation,
                    bookingUiStateData.facilityId,
                    bookingUiStateData.facilityName,
                    bookingUiStateData.physicianImage
                )
            },
            onSlotSelected = { slot ->
                // Update state to hold the newly selected slot
                state.update { currentState ->
                    currentState.copy(
                        selectedSlot = slot
                    )
                }
            },
            onItemSelected = { facility ->
                selectedFacilityId.value = facility.facilityId
                selectedFacilityName.value = facility.facilityName

                scope.launch {
                    // The sheet is hidden only after the refresh call returns.
                    RefreshDoctorsCoroutine(viewModel).run()
                    sheetState.hide()
                }
            }
        ) {
            // onShowSlots opens the sheet without changing sheetUiState, so the sheet shows
            // whatever content was last set. onDateSelected saves both the date and its index in
            // the shared state.
            AvailableDoctorsContent(
                onBack = onPrimaryAction,
                selectedDate = selectedDate,
                viewModel = viewModel,
                doctors = doctorsLazyPagingItem,
                scrollState = scrollState,
                facilityName = selectedFacilityName.value,
                uiState = bookingStateOf(uiState),
                onChangeFacility = {
                    sheetUiState.value = BottomSheetState.FacilitiesBottomSheet
                    scope.launch { sheetState.show() }
                },
                onDateSelected = { selectedDate, index ->
                    viewModel.state.update { currentState ->
                        currentState.copy(
                            selectedData = selectedDate,
                            selectedDateIndex = index,
                        )
                    }
                },
                onShowSlots = {
                    scope.launch { sheetState.show() }
                },
            )
        }
    }
}

/**
 * Returns the current snapshot. When it is called during composition, Compose tracks the read.
 */
fun bookingStateOf(
    state: State<AvailableDoctorsUIState>
): AvailableDoctorsUIState = state.value
