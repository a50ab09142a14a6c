/*
 * Two thin composable wrappers around Material's BottomSheetScaffold and ModalBottomSheetLayout,
 * forwarding every argument and supplying defaults for elevation, colors, shape and gestures.
 */
package compose.sheet

import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default peek height of 0.dp gives the collapsed sheet no visible height; the caller owns
 * sheetScaffoldState and so controls expanding and collapsing.
 */
@ExperimentalMaterialApi
@Composable
fun bottomSheetScaffold(
    modifier: Modifier = Modifier,
    sheetContent: @Composable () -> Unit,
    sheetScaffoldState: BottomSheetScaffoldState,
    sheetPeekHeight: Dp = 0.dp,
    sheetElevation: Dp = 16.dp,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = MaterialTheme.shapes.large,
    screenContent: @Composable () -> Unit
) {
    // sheetContentColor defaults to contentColorFor the background, so overriding only the
    // background still picks a matching content color.
    BottomSheetScaffold(
        sheetContent = { sheetContent() },
        modifier = modifier,
        scaffoldState = sheetScaffoldState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = sheetShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        sheetPeekHeight = sheetPeekHeight,
        content = { screenContent() }
    )
}

/**
 * In the modal variant the caller's ModalBottomSheetState decides visibility, and the default
 * scrim dims the screen with the surface color at 0.3 alpha.
 */
@ExperimentalMaterialApi
@Composable
fun modalBottomSheet(
    modifier: Modifier = Modifier,
    sheetContent: @Composable () -> Unit,
    modalSheetState: ModalBottomSheetState,
    sheetElevation: Dp = 16.dp,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = MaterialTheme.colors.surface.copy(alpha = 0.3f),
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = MaterialTheme.shapes.large,
    screenContent: @Composable () -> Unit,
) {
    // There is no peek height here; the modal layout shows the sheet only as modalSheetState
    // dictates, with screenContent under the scrim.
    ModalBottomSheetLayout(
        sheetContent = { sheetContent() },
        modifier = modifier,
        sheetState = modalSheetState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = sheetShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor,
        content = { screenContent() }
    )
}
