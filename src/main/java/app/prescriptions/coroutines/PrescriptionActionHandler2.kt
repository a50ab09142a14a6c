/*
 * Turns each action raised by a prescription card into a reaction. DeliverPrescription,
 * OtherOption and CancelInsurance set screenState and then show the modal sheet;
 * PrescriptionsScreenContent reads screenState to pick which sheet to draw. EmailPrescription and
 * the address load start coroutines in the view model's scope. Proceed, TrackYourOrder and
 * NavToPrescriptionDetailScreen go to callbacks the caller supplies, and TalkToSomeOne opens the
 * dialer.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import android.content.Context
import android.util.Log
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.model2.Prescription
import app.prescription2.PrescriptionAction
import app.prescription2.PrescriptionAction.CancelInsurance
import app.prescription2.PrescriptionAction.DeliverPrescription
import app.prescription2.PrescriptionAction.EmailPrescription
import app.prescription2.PrescriptionAction.NavToPrescriptionDetailScreen
import app.prescription2.PrescriptionAction.OtherOption
import app.prescription2.PrescriptionAction.Proceed
import app.prescription2.PrescriptionAction.TalkToSomeOne
import app.prescription2.PrescriptionAction.TrackYourOrder
import app.prescriptions.sheet.ScreenState
import app.utils.dialNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing Function1 lets an instance be passed directly as a (PrescriptionAction) -> Unit
 * callback, as PrescriptionsStateContent does.
 */
class PrescriptionActionHandler2(
    val viewModel: PrescriptionsScreenViewModel,
    val coroutineScope: CoroutineScope,
    val onEditClick: kotlin.Function1<Prescription, kotlin.Unit>,
    val onShareClick: kotlin.Function1<Prescription, kotlin.Unit>,
    val onDeleteClick: kotlin.Function1<Prescription, kotlin.Unit>,
    val context: Context,
    val screenState: MutableState<ScreenState?>,
    val navigator: ModalBottomSheetState
) : Function1<PrescriptionAction, Unit> {

    override fun invoke(actionType: PrescriptionAction) {
        // Each branch compares actionType with a new action of one kind built from actionType's
        // own prescription. The branch runs when equals reports a match, and an action that
        // matches no branch does nothing.
        if (actionType == DeliverPrescription(prescription = actionType.prescription)) {
            // The address load runs in viewModelScope rather than the passed coroutineScope, so it
            // lasts as long as the view model. The picker sheet opens without waiting for the load
            // to finish.
            this.viewModel.viewModelScope.launch {
                addressLoadCoroutine(viewModel = viewModel)
            }
            // screenState is assigned before show is launched, so the sheet opens with the
            // location picker as its content.
            this.screenState.value = ScreenState.LocationPicker(prescription = actionType.prescription)
            // ModalBottomSheetState.show suspends while the sheet animates, so it has to run
            // inside a coroutine.
            this.coroutineScope.launch { navigator.show() }
        } else if (actionType == OtherOption(prescription = actionType.prescription)) {
            Log.e("TAG", "PrescriptionsScreen:OtherOption " + actionType.prescription)
            this.screenState.value = ScreenState.PrescriptionActions(prescription = actionType.prescription)
            this.coroutineScope.launch { navigator.show() }
        } else if (actionType == EmailPrescription(prescription = actionType.prescription)) {
            // The prescription is read into a local before the launch, and the coroutine uses that
            // local.
            val state: Prescription = actionType.prescription
            this.viewModel.viewModelScope.launch {
                emailPrescriptionCoroutine(
                    viewModel = viewModel,
                    request = state
                )
            }
        } else if (actionType == Proceed(prescription = actionType.prescription)) {
            // The callbacks are matched by position: Proceed calls onEditClick, TrackYourOrder
            // calls onShareClick and NavToPrescriptionDetailScreen calls onDeleteClick.
            this.onEditClick.invoke(actionType.prescription)
        } else if (actionType == CancelInsurance(prescription = actionType.prescription)) {
            this.screenState.value = ScreenState.PrescriptionReasons(prescription = actionType.prescription)
            this.coroutineScope.launch { navigator.show() }
        } else if (actionType == TrackYourOrder(prescription = actionType.prescription)) {
            this.onShareClick.invoke(actionType.prescription)
        } else if (actionType == NavToPrescriptionDetailScreen(prescription = actionType.prescription)) {
            this.onDeleteClick.invoke(actionType.prescription)
        } else if (actionType == TalkToSomeOne(prescription = actionType.prescription)) {
            // This branch ignores the prescription and dials a fixed number through the dialNumber
            // extension on context.
            this.context.dialNumber(phoneNumber = "000000000")
        }
    }
}
