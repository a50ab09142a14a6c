package modalsheet

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/** The in-person doctors screen's sheet state: material's modal sheet state, hidden at first. */
@Composable
fun rememberModalSheetState(confirmValueChange: (SheetValue) -> Boolean): ModalBottomSheetState =
    rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = confirmValueChange)
