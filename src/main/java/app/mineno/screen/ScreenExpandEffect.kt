package app.mineno.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

// Collapses the sheet when it is expanded, otherwise hands the back press on
@OptIn(ExperimentalMaterial3Api::class)
suspend fun ScreenExpandEffect(scaffoldState: BottomSheetScaffoldState, onCollapse: () -> Unit) {
    // currentValue reflects the settled state, so during an animation the pre-animation state
    // decides. When expanded, the back press is consumed and onCollapse is not called.
    if (scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
        scaffoldState.bottomSheetState.partialExpand()
    } else {
        onCollapse()
    }
}
