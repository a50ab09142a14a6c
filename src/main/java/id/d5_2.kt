package id

/** androidx.compose.material.ModalBottomSheetValue under its shrunk name. */
typealias d5_2 = androidx.compose.material.ModalBottomSheetValue
