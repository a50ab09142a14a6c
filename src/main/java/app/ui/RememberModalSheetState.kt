package app.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * The sheet state of the immediate consultation and the in-person doctors screens: material's
 * modal sheet state (what ModalSheet.show takes), hidden at first, with the caller's veto on the
 * values it moves to.
 */
@Composable
fun rememberModalSheetState(confirmValueChange: (ModalBottomSheetValue) -> Boolean): ModalBottomSheetState =
    rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = confirmValueChange)
