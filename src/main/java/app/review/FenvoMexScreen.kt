package app.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.PaddedContent
import app.dialog.MessageDialog
import app.dialog.showMessageDialog
import kotlinx.coroutines.launch
import app.fenvomex.FenvoMexEvent

/**
 * Composable that displays an appointment review screen.
 *
 * @param modifier Modifier for customizing the screen layout.
 * @param viewModel ViewModel for managing appointment review data.
 * @param appointmentId ID of the appointment being reviewed.
 * @param onBackClick Callback for handling a back click action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FenvoMexScreen(
    modifier: Modifier = Modifier,
    viewModel: FenvoMexViewModel = hiltViewModel(),
    appointmentId:Long = 0L,
    onBackClick: () -> Unit = {},
) {
    // Set up back click handler
    BackHandler { onBackClick() }

    // Collect the ReviewUiState from ViewModel
    val uiState by viewModel.uiState.collectAsState()

    // Define the modal sheet state; every requested value change is rejected
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = {
        false
    })

    // Event that decides which review sheet is shown
    var sheetEvent by remember {
        mutableStateOf<FenvoMexEvent?>(null)
    }

    // Jobs launched in this scope are cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()

    // While the sheet is not hidden, leaving this effect invokes the back callback
    if (modalSheetState.currentValue != SheetValue.Hidden) {
        // Keyed on Unit, this effect is disposed when the sheet reaches Hidden and this branch
        // leaves composition. Every hide() below therefore also calls onBackClick, as does leaving
        // the screen while the sheet is up.
        DisposableEffect(Unit) {
            onDispose { onBackClick() }
        }
    }

    // Column layout for the main screen content
    PaddedContent(
        modifier = modifier,
    ) {
        // Load appointment data when the composition is initiated
        LaunchedEffect(key1 = Unit) {
            // With the default id of 0, nothing is loaded and the model the view model already
            // holds is used.
            if (appointmentId > 0L) {
                viewModel.setAppointmentId(appointmentId)
            }
            val fenvoMexModel = viewModel.getFenvoMexModel()
            if (fenvoMexModel != null) {
                // The event is set before show() so the sheet opens with content. With no model,
                // the sheet stays hidden.
                sheetEvent = FenvoMexEvent.LoadAppointment(viewModel, fenvoMexModel.appointmentId)
                modalSheetState.show()
            }
        }

        // Both dialogs dismiss and then navigate back, so success and error both end the screen.
        if (uiState.isSuccess) {
            MessageDialog(
                message = uiState.successMessage,
                onPrimary = ReviewDismissAction(viewModel, onBackClick)
            )
        }

        // Show error dialog if there's an error
        if (uiState.isShowError) {
            MessageDialog(
                message = uiState.errorException.message.orEmpty(),
                onPrimary = ReviewSaveAction(viewModel, onBackClick)
            )
        }

        // Display content based on the state (loading or actual data)
        if(uiState.isLoading && sheetEvent == null){
            // Show a loading section if data is loading (an open sheet shows its own)
            ReviewComposables.ReviewScreenComposable()
        } else {
            // show modal sheet based on the current sheet event
            ModalSheet(event = sheetEvent, modalSheetState = modalSheetState, onSubmitDone = {
                // Handle review submission
                scope.launch {
                    viewModel.submitReview()
                    modalSheetState.hide()
                    // This is cleared only after hide() returns, so the sheet keeps its content
                    // while it animates out.
                    sheetEvent = null
                }
            }, onRatingDone = {
                // Handle rating action
                scope.launch {
                    viewModel.ratingAppointment()
                    modalSheetState.hide()
                    sheetEvent = null
                }
            }, onCancelDone = {
                // Handle cancel action
                scope.launch {
                    // Unlike the other two callbacks, this one does not clear sheetEvent.
                    viewModel.submitReview()
                    modalSheetState.hide()
                }
            }) {
                reviewContentLambda(modifier, onBackClick)()
            }
        }
    }
}
