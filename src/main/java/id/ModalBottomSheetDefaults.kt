package id

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/** The booking screen's sheet state under the name it uses: material's hidden modal sheet state. */
object ModalBottomSheetDefaults {
    @Composable
    fun rememberModalBottomSheetState(
        skipPartiallyExpanded: Boolean,
        confirmValueChange: (ModalBottomSheetValue) -> Boolean,
    ): ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = confirmValueChange,
        skipHalfExpanded = skipPartiallyExpanded,
    )
}
