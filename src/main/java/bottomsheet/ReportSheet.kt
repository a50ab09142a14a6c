package bottomsheet

import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import sheet.SheetContent

/**
 * The report result screen's sheet host: [content] under a modal sheet showing [sheetContent] (one
 * result's reading); [onDismiss] runs when the sheet is closed.
 */
@Composable
fun ReportSheet(
    sheetContent: SheetContent?,
    sheetState: ModalBottomSheetState,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    LaunchedEffect(sheetState) {
        var wasShown = false
        androidx.compose.runtime.snapshotFlow { sheetState.isVisible }.collect { visible ->
            if (wasShown && !visible) onDismiss()
            wasShown = visible
        }
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { sheetContent?.Content() },
        content = content,
    )
}
