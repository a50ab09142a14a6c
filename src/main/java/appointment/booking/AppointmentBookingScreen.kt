/*
 * Compose screen for booking an appointment, built around a modal bottom sheet whose contents come
 * from a BottomSheetState held in uiStateHolder. Three LaunchedEffects, each started once, collect
 * the view model's bookAppointments, searchEvents and sendToast streams. Booking results hide the
 * sheet and raise a success or error dialog, slot results fill the state and open the slot sheet
 * for online slots, and toasts are shown as they arrive. Each dialog is driven by a flag in
 * viewModel.state, and its buttons call back into the view model or the caller.
 */
package appointment.booking

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import android.widget.Toast
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import bottomsheet.state.BottomSheetState
import app.common.PaddedContent
import app.dialog.ButtonVariant
import app.dialog.MessageDialog
import app.dialog.showAlert
import dialog.showMessageDialog
import id.ModalBottomSheetDefaults
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.model4.Facility
import app.model4.Slot
import app.model4.SlotMain
import request.GetSlotsForOnlineResponse
import request.GetSlotsInPersonResponse
import result.Result
import app.doctor.ui.ModalSheet
import filtermodel.Gender
import filtermodel.Language
import theme.LocalExtendedColors
import util.AddressParser

@Composable
fun AppointmentBookingScreen(
    modifier: Modifier = Modifier,
    viewModel: AppointmentBookingViewModel,
    onFacilitySelected: (Facility) -> Unit = {},
    onNavigateBack: () -> Unit = { },
    onGoHome: () -> Unit = { },
    onDismiss: () -> Unit = { },
    onAlertDismiss: () -> Unit = { },
    onConfirm: (
        selectedDoctor: Slot,
        selectedDate: Long,
        comment: String,
        selectedTimeFormatted: String,
        isOnline: Boolean,
        selectedDocId: Long,
        symRecordId: String,
        payerName: String,
    ) -> Unit = { doc, date, time, timeString, online, docId, symId, name -> },
    specialty: String? = null,
    doctorId: Long? = 0L,
) {
    // skipPartiallyExpanded together with a confirmValueChange that rejects HalfExpanded lets the
    // sheet sit only fully open or hidden.
    val sheetState: ModalBottomSheetState = run {
        ModalBottomSheetDefaults.rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
        )
    }

    // Separate remembered scroll states for the main list and the time list keep their positions
    // across recompositions.
    val scrollState = run {
        rememberScrollState()
    }

    val timeScrollState = run {
        rememberScrollState()
    }

    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // collectAsState subscribes to viewModel.state, so every appointmentState.value read below
    // recomposes the screen when the state changes.
    val appointmentState = run {
        viewModel.state.collectAsState()
    }

    // The holder is kept as an object so AppointmentBookingContent can also replace the sheet
    // contents; null means the sheet has nothing to render.
    val uiStateHolder = remember {
        mutableStateOf<BottomSheetState?>(null)
    }
    var uiState by uiStateHolder

    // rememberSaveable keeps the tab index across configuration changes, starting at 0.
    var selectedTabIndex by rememberSaveable { mutableIntStateOf(0) }

    PaddedContent(modifier = modifier) {
        // The coming-soon alert is composed on every pass while the flag is set, and its dismiss
        // sends the user home.
        if (appointmentState.value.isComingSoon) {
            showAlert(
                message = stringResource(id = R.string.vcp_this_feature_will_be_available_to_you_very_soon),
                title = stringResource(id = R.string.vcp_coming_soon),
                icon = painterResource(id = R.drawable.vcp_ic_coming_soon),
                variant = ButtonVariant.NEGATIVE,
                confirmText = stringResource(R.string.vcp_go_back_to_home),
                onDismiss = {
                    onGoHome()
                },
                color = LocalExtendedColors.current.primary
            )
        }

        // Keyed on Unit, so it runs once when the screen enters composition; searchDetails is
        // seeded only when doctorId is neither null nor 0L and specialty is non-null, so doctorId
        // 0L leaves it untouched.
        LaunchedEffect(key1 = Unit, block = {
            if(doctorId != null && doctorId != 0L && specialty!=null){
                viewModel.searchDetails= SearchDetails("", specialty)
            }
        })

        // Both booking outcomes stop loading, hide the sheet and reset uiState to null, so
        // ModalSheet is left with nothing to show.
        LaunchedEffect(key1 = Unit, block = {
            viewModel.bookAppointments.collect { response ->
                when (response) {
                    is Result.Success -> {
                        // A null server message becomes an empty string; isShowSuccess brings up
                        // the success dialog further down.
                        viewModel.onStateChange {
                            it.copy(
                                isLoading = false,
                                title = "",
                                successMessage = response.value.message ?: "",
                                isShowSuccess = true,
                            )
                        }

                        // hide() suspends, so it is launched in the screen scope, and uiState is
                        // cleared at once without waiting for the animation.
                        scope.launch {
                            sheetState.hide()
                        }
                        uiState = null
                    }

                    is Result.Error -> {
                        // A null exception message becomes empty; isShowError brings up the
                        // MessageDialog below.
                        viewModel.onStateChange {
                            it.copy(
                                isLoading = false,
                                errorTitle = "",
                                errorMessage = response.exception.message.orEmpty(),
                                isShowError = true,
                            )
                        }

                        scope.launch {
                            sheetState.hide()
                        }
                        uiState = null
                    }
                }
            }
        })

        // receiveAsFlow reads the searchEvents channel, so each result sent by getSlots is handled
        // once here.
        LaunchedEffect(key1 = Unit, block = {
            viewModel.searchEvents.receiveAsFlow().collect { response ->
                when (response) {
                    is Result.Success -> {
                        // Only the online branch opens the slot sheet; the in-person branch just
                        // updates state. In each branch the matching section is expanded only when
                        // the slot list is non-empty.
                        when (val data = response.value) {
                            is GetSlotsForOnlineResponse -> {
                                viewModel.onStateChange {
                                    it.copy(
                                        isLoading = false,
                                        isSearch = false,
                                        teleSlotsExpanded = data.slots.isNotEmpty(),
                                        inPersonSlotsExpanded = false,
                                        onlineSlots = data.slots,
                                    )
                                }
                                // physician!! throws if no physician is in state when online slots
                                // arrive; the date label is formatted from selectedData.
                                uiState = BottomSheetState.SlotBottomSheet(SlotMain(data.slots, physician = appointmentState.value.physician!!), date = AddressParser.formatDateTime(appointmentState.value.selectedData))
                                // show() suspends inside this collector, so the next search result
                                // is not handled until the sheet has opened.
                                sheetState.show()
                            }

                            is GetSlotsInPersonResponse -> {
                                viewModel.onStateChange {
                                    it.copy(
                                        isLoading = false,
                                        isSearch = false,
                                        inPersonSlotsExpanded = data.slots.isNotEmpty(),
                                        teleSlotsExpanded = false,
                                        teleSlots = data.slots,
                                    )
                                }
                            }
                        }
                    }

                    is Result.Error -> {
                        // On a search error both slot lists are emptied and collapsed, and the
                        // message is shown through the alert dialog.
                        viewModel.onStateChange {
                            it.copy(
                                isLoading = false,
                                isSearch = false,
                                inPersonSlotsExpanded = false,
                                teleSlotsExpanded = false,
                                teleSlots = emptyList(),
                                onlineSlots = emptyList(),
                                alertMessage = response.exception.message.orEmpty(),
                                errorTitle = "",
                                showAlertDialog = true,
                            )
                        }
                    }
                }
            }
        })

        // Each value from sendToast is shown as a short toast using the composition's context.
        LaunchedEffect(key1 = Unit, block = {
            viewModel.sendToast.collect { value ->
                Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
            }
        })

        // isShowError and isShowSuccess are both set by the booking collector above.
        if (appointmentState.value.isShowError) {
            MessageDialog(
                onNeutral = {
                    viewModel.clearDate()
                },
                title = appointmentState.value.errorTitle,
                message = appointmentState.value.errorMessage,
            )
        }

        // Neutral dismisses and primary confirms the request, both through the view model.
        if (appointmentState.value.showAppointmentRequestDialog) {
            MessageDialog(onNeutral = { viewModel.dismissRequestDialog() },
                title = stringResource(R.string.vcp_create_request),
                message = stringResource(R.string.vcp_create_request_description),
                onPrimary = { viewModel.confirmRequestDialog() },
            )
        }

        // The only button hands control to onAlertDismiss, so closing this dialog is left to the
        // caller.
        if (appointmentState.value.isShowSuccess) {
            showMessageDialog(
                dialogMessage = appointmentState.value.successMessage,
                secondaryButtonText = stringResource(R.string.coreui_ok),
                onSecondaryButtonClick = {
                    onAlertDismiss()
                },
            )
        }

        // showAlertDialog is raised by the search-error branch.
        if (appointmentState.value.showAlertDialog) {
            showAlert(
                message = appointmentState.value.alertMessage,
                title = "",
                onDismiss = { viewModel.clearDate() },
                variant = ButtonVariant.NEGATIVE,
            )
        }

        // ModalSheet renders uiState inside sheetState and wraps the main content; the filter
        // lambda casts to Gender and Language, so values of any other type throw
        // ClassCastException.
        ModalSheet.show(
            bottomSheetState = uiState,
            modalSheetState = sheetState,
            onFacilitySelect = onFacilitySelected,
            onDismiss = { onDismiss() },
            onDoctorSelect = {
                SelectSlotLambda(viewModel)(it)
            },
            slotSelect = SubmitBookingLambda(scope, onConfirm, sheetState, appointmentState),
            // The doctor filter's gender and language reload the doctors.
            onFilterApply = { gender, language -> GenderLanguageLambda(scope, viewModel, sheetState)(gender as Gender, language as Language) },
        ) {
            // The content receives uiStateHolder itself rather than its value, along with the
            // shared scope and sheetState, so it can choose and open a sheet.
            AppointmentBookingContent(
                selectedTab = selectedTabIndex,
                scrollState = scrollState,
                timeScrollState = timeScrollState,
                viewModel = viewModel,
                specialty = specialty,
                formState = appointmentState,
                coroutineScope = scope,
                bookingState = uiStateHolder,
                sheetState = sheetState,
                onNavigateBack = onNavigateBack,
                doctorId = doctorId
            )
        }
    }
}
