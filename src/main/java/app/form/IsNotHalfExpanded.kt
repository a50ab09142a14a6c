package app.form

import androidx.compose.material.ModalBottomSheetValue


/**
 * True for every ModalBottomSheetValue value except HalfExpanded, including any added later.
 */
object IsNotHalfExpanded : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return value != ModalBottomSheetValue.HalfExpanded
    }
}
