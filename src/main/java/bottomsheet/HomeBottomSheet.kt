package bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import sheet.SheetContent

/**
 * The telehealth home's frame: the home's [content], and over it a modal sheet showing
 * [sheetContent] while one is set; dismissing the sheet calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeBottomSheet(
    sheetContent: SheetContent?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    content()
    if (sheetContent != null) {
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
            sheetContent.Content()
        }
    }
}
