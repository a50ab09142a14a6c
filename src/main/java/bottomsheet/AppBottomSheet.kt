package bottomsheet

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.AppButton
import sheet.SheetContent

/**
 * The medical reports screen's sheet host: [content] under a modal sheet that shows [sheetContent]
 * (the reports that already hold a document) with the upload and cancel buttons.
 */
@Composable
fun AppBottomSheet(
    sheetContent: SheetContent?,
    sheetState: ModalBottomSheetState,
    onUpload: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            sheetContent?.Content()
            AppButton(
                text = stringResource(R.string.vcp_upload),
                onClick = onUpload,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.coreui_cancel))
            }
        },
        content = content,
    )
}
