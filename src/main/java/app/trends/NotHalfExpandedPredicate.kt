/*
 * Returns true for every sheet value except HalfExpanded, so Hidden and Expanded pass.
 */
package app.trends

import androidx.compose.material.ModalBottomSheetValue


object NotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {

    override fun invoke(it: ModalBottomSheetValue): Boolean = it != ModalBottomSheetValue.HalfExpanded
}
