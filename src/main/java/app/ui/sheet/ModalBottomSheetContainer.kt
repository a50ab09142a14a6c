package app.ui.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The app's Material 2 modal sheet: [sheetContent] over [content] in [sheetState], drawn in
 * [sheetShape] with its top corners rounded by [cornerRadius] dp.
 */
@Composable
fun ModalBottomSheetContainer(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState,
    cornerRadius: Int,
    sheetShape: Shape,
    content: @Composable () -> Unit,
) {
    val corner = CornerSize(cornerRadius.dp)
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = sheetState,
        sheetShape = (sheetShape as? CornerBasedShape)?.copy(topStart = corner, topEnd = corner) ?: sheetShape,
        content = content,
    )
}
