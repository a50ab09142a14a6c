/*
 * Draws the bottom-sheet body that matches the current ScreenState. Nothing is drawn while
 * screenState is null. Each of the four known states gets its own sheet, with a callback object
 * built from the shared screenState, view model, navigator and scope, so the callback can change
 * the state and move the sheet. PrescriptionActionHandler2 writes screenState before it shows the
 * sheet, and this class reads it.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import app.location.picker.PrescriptionActionSection
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.location.picker.CancelReasonBottomSheet
import app.location.picker.LocationPickerHost
import app.location.picker.PrescriptionReasonsScreen
import app.persistent.PersistentList
import app.prescriptions.sheet.ScreenState
import kotlinx.coroutines.CoroutineScope
import app.model2.Address
import state.LoadState

/**
 * Holds the dependencies that the sheet callbacks need. invoke must be called from composition.
 */
class PrescriptionsScreenContent(
    val screenState: MutableState<ScreenState?>,
    val prescriptionsResult: State<LoadState<PersistentList<Address>>>,
    val onRetry: kotlin.Function0<kotlin.Unit>,
    val coroutineScope: CoroutineScope,
    val viewModel: PrescriptionsScreenViewModel,
    val navigator: ModalBottomSheetState
) {

    /**
     * The callback objects are built anew on every recomposition. They hold only references to the
     * shared state, view model, navigator and scope.
     */
    @Composable
    operator fun invoke() {
        // Reading screenState.value during composition subscribes this body to it, so a new
        // ScreenState redraws the sheet.
        val state: ScreenState? = this.screenState.value
        if (state != null) {
            // Branches match by comparing state with a new instance of each kind that carries
            // state's prescription. A state that matches none of the four draws nothing.
            if (state == ScreenState.LocationPicker(prescription = state.prescription)) {
                // The picker receives the address load state, not a prescription. The navigator is
                // handed over under the parameter name repository.
                LocationPickerHost(
                    state = this.prescriptionsResult.value,
                    onSelect = PrescriptionActionHandler(
                        onRefresh = this.onRetry,
                        scope = this.coroutineScope,
                        selectedState = this.screenState,
                        viewModel = this.viewModel,
                        repository = this.navigator
                    )
                )
            } else if (state == ScreenState.CancelReason(prescription = state.prescription)) {
                // CancelReason shows the cancel-reason sheet, and its onDismiss is an
                // OnDeleteClickAction.
                CancelReasonBottomSheet(
                    prescription = state.prescription,
                    onDismiss = OnDeleteClickAction(
                        viewModel = this.viewModel,
                        repository = this.navigator,
                        selectedState = this.screenState,
                        scope = this.coroutineScope
                    )
                )
            } else if (state == ScreenState.PrescriptionReasons(prescription = state.prescription)) {
                // PrescriptionReasons is the state that CancelInsurance sets in
                // PrescriptionActionHandler2. Its onDismiss is an OnConfirmClickAction.
                PrescriptionReasonsScreen(
                    prescription = state.prescription,
                    onDismiss = OnConfirmClickAction(
                        scope = this.coroutineScope,
                        viewModel = this.viewModel,
                        repository = this.navigator,
                        selectedState = this.screenState
                    )
                )
            } else if (state == ScreenState.PrescriptionActions(prescription = state.prescription)) {
                // The actions reach the view model only through the OnRefreshAction (e-mail) and
                // OnDismissAction (pickup) callbacks.
                PrescriptionActionSection(
                    onEmail = OnRefreshAction(
                        viewModel = this.viewModel,
                        repository = this.navigator,
                        selectedState = this.screenState,
                        scope = this.coroutineScope
                    ),
                    onPickup = OnDismissAction(
                        repository = this.navigator,
                        selectedState = this.screenState,
                        scope = this.coroutineScope
                    )
                )
            }
        }
    }
}
