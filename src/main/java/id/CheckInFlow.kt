package id

/** androidx.compose.material.ModalBottomSheetState under the name the trends screen uses. */
typealias CheckInFlow = androidx.compose.material.ModalBottomSheetState
