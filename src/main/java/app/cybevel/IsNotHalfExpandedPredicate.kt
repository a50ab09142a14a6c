/*
 * A sheet-state filter that accepts every target value except HalfExpanded, so the modal sheet
 * cannot rest half open.
 */
package app.cybevel

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
internal object IsNotHalfExpandedPredicate : Function1<ModalBottomSheetValue, Boolean> {
  override fun invoke(sheetState: ModalBottomSheetValue) = sheetState != ModalBottomSheetValue.HalfExpanded
}
