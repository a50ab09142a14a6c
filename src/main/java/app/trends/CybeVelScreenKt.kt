/*
 * Builds the trends screen. CybeVelScreen collects the view model's selected marker, marker list
 * load state and result load state as Compose state. It passes them, with a selection callback
 * that forwards to the view model, into a content wrapper inside AppTheme. CybeVelContent owns one
 * coroutine scope and one modal sheet state, and hands both to the back handler, the sheet content
 * and the main content, so all three act on the same sheet. MarkerStateContent shows the marker
 * list state as an error message, a spinner, or a back icon above the list.
 */
package app.trends

import quatelio.BloodMarker
import app.quatelio.BloodMarkerGraphData
import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.validation.ErrorText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import container.ContentContainer
import app.common.noRippleClickable
import sheet.BottomSheetLayout
import state.LoadState
import app.ui.theme.AppTheme
import theme.LocalAppColors

@Composable
fun CybeVelScreen(
    viewModel: CybeVelViewModel,
    onNavBackClick: () -> Unit,
    openTestLabEducationScreen: () -> Unit
) {
    // Collected directly, while the two load states below are first wrapped with asStateFlow,
    // which needs them to be MutableStateFlow; each change in any of the three recomposes this
    // function.
    val selectedMarker by viewModel.selectedMarkerState.collectAsState()
    val markerLoadState by viewModel.markerLoadState.asStateFlow().collectAsState()
    val resultState by viewModel.resultState.asStateFlow().collectAsState()
    // The wrapper is built as an object and then invoked; SelectMarkerReference turns a chosen
    // marker into a viewModel.selectBloodMarker call.
    AppTheme { CybeVelContentWrapper(resultState, markerLoadState, selectedMarker, SelectMarkerReference(viewModel), onNavBackClick, openTestLabEducationScreen)() }

}

@Composable
fun CybeVelContent(
    resultState: LoadState<BloodMarkerGraphData>?,
    markerLoadState: LoadState<ImmutableList<BloodMarker>>,
    selectedMarker: BloodMarker?,
    selectMarker: Function1<BloodMarker, Unit>,
    onNavBackClick: () -> Unit,
    openTestLabEducationScreen: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Starts hidden; rejecting HalfExpanded and skipping it leaves Hidden and Expanded as the only
    // reachable values.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    BackHandler(onBack = CybeVelSheetLauncher(scope, sheetState, onNavBackClick))
    // Gestures are off, so the sheet cannot be dragged open or shut and only moves when code
    // changes sheetState.
    BottomSheetLayout(
        sheetContent = { CybeVelContentLambda(markerLoadState, selectMarker, scope, sheetState)() },
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent,
        sheetGesturesEnabled = false
    ) {
        TrendsSheetWrapper(selectedMarker, resultState, onNavBackClick, openTestLabEducationScreen, scope, sheetState)()
    }
}

@Composable
fun MarkerStateContent(
    markersState: LoadState<ImmutableList<BloodMarker>>,
    onMarkerSelect: (BloodMarker) -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    when (markersState) {
        is LoadState.Failure ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // A failure whose exception has no message shows an empty error text.
                ErrorText(markersState.exception.message ?: "")
            }

        LoadState.Loading ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

        is LoadState.Success ->
            Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
                Icon(
                    painter = painterResource(R.drawable.ic_nav_prev),
                    contentDescription = "Nav back",
                    modifier = Modifier
                        .padding(start = 20.dp, top = 30.dp, bottom = 25.dp)
                        .noRippleClickable(onClick = app.cybevel.TrendSheetLaunchLambda(sheetState, scope)),
                    tint = LocalAppColors.current.iconTint
                )
                // weight(1f) gives the list all the column height left after the icon and its 55dp
                // of vertical padding (30 top plus 25 bottom).
                ContentContainer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.large)
                ) {
                    // markersState is always a Success in this branch, and the cast in
                    // MarkerListLazyContent depends on that.
                    MarkerListContainer(markersState, onMarkerSelect, scope, sheetState)
                }
            }
    }
}
