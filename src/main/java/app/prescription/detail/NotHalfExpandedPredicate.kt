/*
 * Returns true for every bottom sheet value except HalfExpanded, letting a caller reject the
 * half-expanded state.
 */
package app.prescription.detail

import androidx.compose.material.ModalBottomSheetValue


object NotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(sheetValue: ModalBottomSheetValue) =
        sheetValue != ModalBottomSheetValue.HalfExpanded
}
