package sheet

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's modal bottom sheet for a Material 3 [SheetState]: [content] as the screen, and
 * [sheetContent] in a modal sheet over it while [sheetState] is visible (after its show());
 * dismissing the sheet hides it.
 */
@Composable
fun ModalBottomSheetLayout(
    sheetContent: @Composable () -> Unit,
    sheetState: SheetState,
    content: @Composable () -> Unit,
) {
    content()
    if (sheetState.isVisible) {
        val scope = rememberCoroutineScope()
        ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetState.hide() } },
            sheetState = sheetState,
        ) { sheetContent() }
    }
}
