/*
 * Wraps Material's ModalBottomSheetLayout with the app's defaults: a surface-coloured sheet and
 * gestures on, so callers usually pass only the sheet content, its state and the screen.
 */
package sheet

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's modal bottom sheet: [sheetContent] over [content], shown and hidden through [sheetState]. */
@Composable
fun BottomSheetLayout(
    sheetContent: @Composable () -> Unit,
    sheetState: ModalBottomSheetState,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetGesturesEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // sheetContent is wrapped in a lambda because Material's sheet slot runs in a ColumnScope,
    // which this composable's parameter does not take.
    ModalBottomSheetLayout(
        sheetContent = { sheetContent() },
        sheetState = sheetState,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetGesturesEnabled = sheetGesturesEnabled,
        content = content,
    )
}
