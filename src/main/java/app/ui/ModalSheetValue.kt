package app.ui

/** androidx.compose.material.ModalBottomSheetValue under the name the sheet screens use. */
typealias ModalSheetValue = androidx.compose.material.ModalBottomSheetValue
