package id

/** androidx.compose.material.ModalBottomSheetValue under the name some screens use. */
typealias SheetPosition = androidx.compose.material.ModalBottomSheetValue
