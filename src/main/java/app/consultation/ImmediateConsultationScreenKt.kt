/*
 * Wraps ConsultationScreen in a modal sheet inside padded content. A nullable BottomSheetState
 * holder starts as null. ModalSheet.show reads the holder's current value, and ConsultationScreen
 * receives the holder itself, so it can replace that value and cause the sheet content to
 * recompose.
 */
package app.consultation

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import ae.torvevik.vcp.ui.screen.immediate_consultation.ImmediateConsultationViewModel
import bottomsheet.state.BottomSheetState
import app.doctor.ui.ModalSheet
import app.common.PaddedContent
import app.ui.rememberModalSheetState

@Composable
fun ImmediateConsultationScreen(
    modifier: Modifier = Modifier,
    model: ImmediateConsultationViewModel = hiltViewModel(),
    onStartClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onDismissClick: () -> Unit = {}
) {
    // The MutableState itself is kept, not its value, so that a write from ConsultationScreen
    // triggers recomposition here.
    var state = remember { mutableStateOf<BottomSheetState?>(null) }
    // This scope is tied to the composition, so coroutines that ConsultationScreen launches with
    // it are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    // The sheet never rests half expanded
    val sheetState = rememberModalSheetState(
        confirmValueChange = { sheetValue ->
            sheetValue != ModalBottomSheetValue.HalfExpanded
        }
    )
    PaddedContent(modifier) {
        // A dismissal of the sheet is forwarded to onDismissClick.
        ModalSheet.show(state.value, sheetState, onDismiss = onDismissClick, onDoctorSelect = {}) {
            ConsultationScreen(onStartClick, scope, state = state, sheetState = sheetState)
        }
    }
}
