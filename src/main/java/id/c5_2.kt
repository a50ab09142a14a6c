package id

/** androidx.compose.material.ModalBottomSheetState under its shrunk name. */
typealias c5_2 = androidx.compose.material.ModalBottomSheetState
