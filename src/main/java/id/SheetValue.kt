package id

/** androidx.compose.material.ModalBottomSheetValue under the name some screens use. */
typealias SheetValue = androidx.compose.material.ModalBottomSheetValue
