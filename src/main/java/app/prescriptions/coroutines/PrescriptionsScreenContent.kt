package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import app.location.picker.PrescriptionActionSection
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.location.picker.CancelReasonBottomSheet
import app.location.picker.LocationPickerHost
import app.location.picker.PrescriptionReasonsScreen
import app.prescriptions.sheet.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2
import app.model2.Address
import state.LoadState
import app.persistent.PersistentList

/**
 * Composable body of the bottom sheet. It picks the sheet content from screenState, and a null
 * state draws nothing.
 */
class PrescriptionsScreenContent(
    val screenState: MutableState<ScreenState?>,
    val prescriptionsResult: State<LoadState<PersistentList<Address>>>,
    val onRetry: kotlin.jvm.functions.Function0<kotlin.Unit>,
    val coroutineScope: CoroutineScope,
    val viewModel: PrescriptionsScreenViewModel,
    val navigator: ModalBottomSheetState
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        i: Int
    ) {
        // Read once, so every branch compares against the same snapshot. Reading the State also
        // makes this body recompose when the sheet state changes.
        val state: ScreenState? = this.screenState.value
        if (state != null) {
            // Each branch builds the variant again from the state's own prescription, so the
            // prescription always matches and only the variant decides which branch runs.
            if (state == ScreenState.LocationPicker(prescription = state.prescription)) {
                // prescriptionsResult holds the address list load result here, not prescriptions.
                // Every callback gets the same screenState and sheet state, so it can switch or
                // close the sheet.
                LocationPickerHost(
                    result = this.prescriptionsResult.value,
                    modifier = null,
                    composer = composer,
                    changed = 0,
                    defaults = 1,
                    onSendAddress = PrescriptionActionHandler(
                        onRetry = this.onRetry,
                        coroutineScope = this.coroutineScope,
                        screenState = this.screenState,
                        viewModel = this.viewModel,
                        navigator = this.navigator
                    )
                )
            } else if (state == ScreenState.CancelReason(prescription = state.prescription)) {
                CancelReasonBottomSheet(
                    state = state.prescription,
                    modifier = null,
                    composer = composer,
                    changed = 8,
                    defaults = 2,
                    onConfirm = OnDeleteClickAction(
                        viewModel = this.viewModel,
                        navigator = this.navigator,
                        screenState = this.screenState,
                        coroutineScope = this.coroutineScope
                    )
                )
            } else if (state == ScreenState.PrescriptionReasons(prescription = state.prescription)) {
                PrescriptionReasonsScreen(
                    state = state.prescription,
                    modifier = null,
                    composer = composer,
                    changed = 512,
                    defaults = 1,
                    onConfirmClick = OnConfirmClickAction(
                        coroutineScope = this.coroutineScope,
                        viewModel = this.viewModel,
                        navigator = this.navigator,
                        screenState = this.screenState
                    )
                )
            } else if (state == ScreenState.PrescriptionActions(prescription = state.prescription)) {
                // viewModel is passed as null. The actions reach the view model only through the
                // OnRefreshAction and OnDismissAction callbacks.
                PrescriptionActionSection(
                    viewModel = null,
                    onRefresh = OnRefreshAction(
                        viewModel = this.viewModel,
                        navigator = this.navigator,
                        screenState = this.screenState,
                        coroutineScope = this.coroutineScope
                    ),
                    onDismiss = OnDismissAction(
                        navigator = this.navigator,
                        screenState = this.screenState,
                        coroutineScope = this.coroutineScope
                    ),
                    composer = composer,
                    changed = 0,
                    defaults = 1
                )
            }
        }
    }
}
