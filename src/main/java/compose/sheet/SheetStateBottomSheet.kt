package compose.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The review sheets' host (material3 [SheetState], as the review and check-in screens remember
 * it): the screen's [content] with the sheet's content over its bottom edge. The screens open the
 * sheet by giving it content and move [sheetState] themselves (their state refuses every value
 * change, so it never settles anywhere else); a sheet without content takes no room. The sheet has
 * no window of its own and no scrim, so [softInputMode] and [dismissOnClickOutside], which the
 * screens pass for a dialog window, change nothing here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun modalBottomSheet(
    sheetContent: @Composable () -> Unit,
    sheetState: SheetState,
    softInputMode: Int,
    dismissOnClickOutside: Boolean,
    sheetShape: Shape,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        Surface(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            shape = sheetShape,
            shadowElevation = 16.dp,
        ) {
            sheetContent()
        }
    }
}
