/*
 * Returns true for every bottom sheet value except HalfExpanded; identity comparison works because
 * enum constants are singletons.
 */
package app.dashboard

import androidx.compose.material.ModalBottomSheetValue


private object NotHalfExpandedPredicate : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(p1: ModalBottomSheetValue): Boolean = p1 !== ModalBottomSheetValue.HalfExpanded
}
