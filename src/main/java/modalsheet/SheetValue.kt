package modalsheet

/** androidx.compose.material.ModalBottomSheetValue under the name the in-person doctors screen uses. */
typealias SheetValue = androidx.compose.material.ModalBottomSheetValue
