/*
 * As an object implementing Function1, one shared instance can serve as a (ModalBottomSheetValue)
 * -> Boolean check, returning true for every other value.
 */
package app.prescriptions.coroutines

import androidx.compose.material.ModalBottomSheetValue

// Rejects the HalfExpanded sheet value.
object SheetNotHalfExpandedPredicate : Function1<ModalBottomSheetValue, Boolean> {

    override fun invoke(state: ModalBottomSheetValue): Boolean {
        return state != ModalBottomSheetValue.HalfExpanded
    }
}
